package app.relay2;

/**
 * What to do with pending live input; ScheduleFlush flushes it after a delay.
 */
public interface LiveInputAction {
}
