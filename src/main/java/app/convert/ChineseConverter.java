package app.convert;

/** The clock OmidSessionManager holds (not the S/T converter, which is convert.ChineseConverter). */
public class ChineseConverter {
}
