package com.evdavel.hplyricslibrary;

public final class R {
    private R() {}

    public static final class string {
        public static final int app_name = 2131689501;
        public static final int def_text = 2131689532;
        public static final int goto_search_text = 2131689541;
        public static final int load_error_text = 2131689545;
        public static final int loading_text = 2131689546;
        public static final int nonsupport_text = 2131689649;

        private string() {}
    }
}
