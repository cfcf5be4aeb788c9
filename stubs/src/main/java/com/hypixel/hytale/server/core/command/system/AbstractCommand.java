/*
 * Stand-in for the Hytale server: a chat command with its arguments, aliases, subcommands and usage
 * variants. A usage variant is another form of the same command, under its name, picked by how
 * many positional arguments were typed.
 */
package com.hypixel.hytale.server.core.command.system;

import com.hypixel.hytale.server.core.command.system.arguments.system.Argument;
import com.hypixel.hytale.server.core.command.system.arguments.system.DefaultArg;
import com.hypixel.hytale.server.core.command.system.arguments.system.OptionalArg;
import com.hypixel.hytale.server.core.command.system.arguments.system.RequiredArg;
import com.hypixel.hytale.server.core.command.system.arguments.types.ArgumentType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public abstract class AbstractCommand {
    final String name;
    final List<String> aliases = new ArrayList<>();
    final List<AbstractCommand> subCommands = new ArrayList<>();
    final List<AbstractCommand> usageVariants = new ArrayList<>();
    final List<Argument<?>> arguments = new ArrayList<>();

    protected AbstractCommand(String name, String description) {
        // The description is dropped in this stub, unlike the Hytale server, which keeps it to
        // describe the command in its help.
        this.name = name;
    }

    protected AbstractCommand(String name, String description, boolean requiresConfirmation) {
        this(name, description);
    }

    protected AbstractCommand(String description) {
        this(null, description);
    }

    protected abstract CompletableFuture<Void> execute(CommandContext context);

    public void addAliases(String... aliases) {
        this.aliases.addAll(List.of(aliases));
    }

    public void addSubCommand(AbstractCommand command) {
        subCommands.add(command);
    }

    public void addUsageVariant(AbstractCommand command) {
        usageVariants.add(command);
    }

    protected <T> RequiredArg<T> withRequiredArg(String name, String description, ArgumentType<T> type) {
        return add(new RequiredArg<>(name, type));
    }

    protected <T> OptionalArg<T> withOptionalArg(String name, String description, ArgumentType<T> type) {
        return add(new OptionalArg<>(name, type));
    }

    protected <T> DefaultArg<T> withDefaultArg(String name, String description, ArgumentType<T> type, String defaultValueDescription, T defaultValue) {
        return add(new DefaultArg<>(name, type, defaultValue));
    }

    private <A extends Argument<?>> A add(A argument) {
        arguments.add(argument);
        return argument;
    }

    boolean matches(String typed) {
        return typed.equalsIgnoreCase(name) || aliases.stream().anyMatch(typed::equalsIgnoreCase);
    }

    long requiredCount() {
        return arguments.stream().filter(Argument::isRequired).count();
    }

    /** This command, then its usage variants. */
    List<AbstractCommand> variants() {
        List<AbstractCommand> variants = new ArrayList<>(List.of(this));
        variants.addAll(usageVariants);
        return variants;
    }

    /** One form per variant: "/path <required> [--optional]", forms joined by " | ". */
    String usage(String path) {
        if (!subCommands.isEmpty()) {
            return path + " <" + String.join("|", subCommands.stream().map(c -> c.name).toList()) + ">";
        }
        List<String> forms = new ArrayList<>();
        for (AbstractCommand variant : variants()) {
            StringBuilder form = new StringBuilder(path);
            for (Argument<?> argument : variant.arguments) {
                form.append(argument.isRequired() ? " <" + argument.getName() + ">" : " [--" + argument.getName() + "]");
            }
            forms.add(form.toString());
        }
        return String.join(" | ", forms);
    }
}
