/*
 * Stand-in for the Hytale server: keeps the registered commands and runs a typed chat line. Names
 * and aliases match without regard to case; the typed words walk down the subcommands, the rest
 * are positional arguments or "--name value" pairs. A wrong count, a value that does not parse, a
 * refused value or an unknown command sends the sender one error line with the usage instead.
 */
package com.hypixel.hytale.server.core.command.system;

import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.command.system.arguments.system.Argument;
import com.hypixel.hytale.server.core.universe.PlayerRef;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class CommandRegistry {
    private final List<AbstractCommand> commands = new ArrayList<>();

    public void registerCommand(AbstractCommand command) {
        commands.add(command);
    }

    public void dispatch(PlayerRef sender, String line) {
        String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
        AbstractCommand command = find(commands, words[0]);
        if (command == null) {
            error(sender, "Unknown command /" + words[0]);
            return;
        }
        String path = "/" + command.name;
        int next = 1;
        AbstractCommand sub;
        while (next < words.length && (sub = find(command.subCommands, words[next])) != null) {
            command = sub;
            path += " " + command.name;
            next++;
        }
        List<String> positional = new ArrayList<>();
        List<String[]> named = new ArrayList<>();
        for (int i = next; i < words.length; i++) {
            if (words[i].startsWith("--") && i + 1 < words.length) {
                named.add(new String[]{words[i].substring(2), words[++i]});
            } else {
                positional.add(words[i]);
            }
        }
        String usage = "Usage: " + command.usage(path);
        if (!command.subCommands.isEmpty()) {
            error(sender, (positional.isEmpty() ? "" : "Unknown command " + path + " " + positional.getFirst() + ". ") + usage);
            return;
        }
        AbstractCommand chosen = null;
        for (AbstractCommand variant : command.variants()) {
            if (variant.requiredCount() == positional.size()) {
                chosen = variant;
                break;
            }
        }
        if (chosen == null) {
            error(sender, "Wrong number of arguments. " + usage);
            return;
        }
        CommandContext context = new CommandContext(sender);
        try {
            int position = 0;
            for (Argument<?> argument : chosen.arguments) {
                if (argument.isRequired()) {
                    context.put(argument, argument.parse(positional.get(position++)));
                }
            }
            for (String[] pair : named) {
                Argument<?> argument = chosen.arguments.stream()
                        .filter(a -> !a.isRequired() && a.getName().equalsIgnoreCase(pair[0]))
                        .findFirst().orElseThrow(() -> new IllegalArgumentException("unknown argument --" + pair[0]));
                context.put(argument, argument.parse(pair[1]));
            }
        } catch (IllegalArgumentException e) {
            error(sender, "Invalid argument: " + e.getMessage() + ". " + usage);
            return;
        }
        chosen.execute(context);
    }

    private static AbstractCommand find(List<AbstractCommand> commands, String typed) {
        return commands.stream().filter(c -> c.matches(typed)).findFirst().orElse(null);
    }

    private static void error(PlayerRef sender, String text) {
        sender.sendMessage(Message.raw(text).color(Color.RED));
    }
}
