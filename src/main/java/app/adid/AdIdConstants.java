/*
 * Defines a zero flags constant, set in a static initializer.
 */
package app.adid;

public class AdIdConstants {
   public static final int DEFAULT_FLAGS;

   static {
      DEFAULT_FLAGS = 0;
      AdIdConstants.class.getClassLoader();
   }
}
