package event;

/**
 * Posted as "change_theme" after the day/night setting changed.
 */
public class ThemeChangeEvent {
}
