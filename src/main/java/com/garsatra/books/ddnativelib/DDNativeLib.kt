package com.garsatra.books.ddnativelib

class DDNativeLib {

    companion object {
        // Loads the 'ddnativelib' library when the class is initialized.
        init {
            System.loadLibrary("ddnativelib")
        }

        /**
         * Native methods implemented by the 'ddnativelib' native library,
         * which is packaged with this application.
         */
        @JvmStatic
        external fun key(): String

        /**
         * Returns the native signature for data; SignInterceptor passes the uppercase MD5 hex
         * digest.
         */
        @JvmStatic
        external fun sign(data: String): String
    }
}
