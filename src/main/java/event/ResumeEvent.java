package event;

/**
 * Posted as "RESUME" when the main screen resumes.
 */
public class ResumeEvent {
}
