package com.tnkfactory.framework;

public final class R {
    private R() {
    }
    public static final class string {
        public static final int app_name = 2131886241;
        private string() {
        }

    }

    public static final class color {
        public static final int colorAccent = 2131099712;
        public static final int colorPrimary = 2131099713;
        public static final int colorPrimaryDark = 2131099714;
        private color() {
        }

    }
}
