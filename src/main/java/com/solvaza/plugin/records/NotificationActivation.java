package com.solvaza.plugin.records;

/**
 * @param NotificationName The configuration key for enabling or disabling notifications.
 * @param activated True enables the notifications, false disables them
 */
public record NotificationActivation(
        String NotificationName,
        Boolean activated
) {

}
