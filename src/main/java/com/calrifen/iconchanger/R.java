package com.calrifen.iconchanger;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 0x7f050021;
        public static int grey = 0x7f050036;
        public static int purple_200 = 0x7f05004f;
        public static int purple_500 = 0x7f050050;
        public static int purple_700 = 0x7f050051;
        public static int teal_200 = 0x7f05005e;
        public static int teal_700 = 0x7f05005f;
        public static int white = 0x7f05007d;

        private color() {}
    }

    public static final class drawable {
        public static int album_svgrepo_com = 0x7f070050;
        public static int camera_svgrepo_com = 0x7f070059;
        public static int camera_svgrepo_com__1_ = 0x7f07005a;
        public static int gallery_svgrepo_com = 0x7f07005b;
        public static int ic_launcher_background = 0x7f070062;
        public static int ic_launcher_foreground = 0x7f070063;
        public static int pen_svgrepo_com = 0x7f070073;

        private drawable() {}
    }

    public static final class font {
        public static int karla_bold = 0x7f080000;
        public static int karla_regular = 0x7f080001;
        public static int montserrat_light = 0x7f080002;
        public static int montserrat_medium = 0x7f080003;
        public static int montserrat_regular = 0x7f080004;
        public static int montserrat_semibold = 0x7f080005;

        private font() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0e0000;
        public static int ic_launcher_background = 0x7f0e0001;
        public static int ic_launcher_foreground = 0x7f0e0002;
        public static int ic_launcher_monochrome = 0x7f0e0003;
        public static int ic_launcher_round = 0x7f0e0004;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 0x7f0f001d;

        private string() {}
    }

    public static final class style {
        public static int Theme_IconChanger = 0x7f10010f;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 0x7f120000;
        public static int data_extraction_rules = 0x7f120001;
        public static int file_paths = 0x7f120002;

        private xml() {}
    }
}
