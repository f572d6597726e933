package com.zalmevik.jybus;

/**
 * Container for constant values to represent the
 * permissions this app uses.
 */
public final class Manifest {
    public static final class permission {
        /**
         * Holds the downloads provider name as a permission constant.
         */
        public static final String downloads=
            "com.android.providers.downloads";
    }
}
