package demo.face.aip.baidu.com.facesdk;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int i1 = 0x7f08012f;
        public static final int i10 = 0x7f080130;
        public static final int i11 = 0x7f080131;
        public static final int i12 = 0x7f080132;
        public static final int i13 = 0x7f080133;
        public static final int i14 = 0x7f080134;
        public static final int i15 = 0x7f080135;
        public static final int i16 = 0x7f080136;
        public static final int i17 = 0x7f080137;
        public static final int i18 = 0x7f080138;
        public static final int i19 = 0x7f080139;
        public static final int i2 = 0x7f08013a;
        public static final int i20 = 0x7f08013b;
        public static final int i21 = 0x7f08013c;
        public static final int i22 = 0x7f08013d;
        public static final int i23 = 0x7f08013e;
        public static final int i24 = 0x7f08013f;
        public static final int i25 = 0x7f080140;
        public static final int i26 = 0x7f080141;
        public static final int i27 = 0x7f080142;
        public static final int i28 = 0x7f080143;
        public static final int i29 = 0x7f080144;
        public static final int i3 = 0x7f080145;
        public static final int i30 = 0x7f080146;
        public static final int i31 = 0x7f080147;
        public static final int i4 = 0x7f080148;
        public static final int i5 = 0x7f080149;
        public static final int i6 = 0x7f08014a;
        public static final int i7 = 0x7f08014b;
        public static final int i8 = 0x7f08014c;
        public static final int i9 = 0x7f08014d;
        public static final int icon_write_1 = 0x7f080241;
        public static final int icon_write_10 = 0x7f080242;
        public static final int icon_write_12 = 0x7f080243;
        public static final int icon_write_14 = 0x7f080244;
        public static final int icon_write_16 = 0x7f080245;
        public static final int icon_write_18 = 0x7f080246;
        public static final int icon_write_2 = 0x7f080247;
        public static final int icon_write_20 = 0x7f080248;
        public static final int icon_write_22 = 0x7f080249;
        public static final int icon_write_24 = 0x7f08024a;
        public static final int icon_write_25 = 0x7f08024b;
        public static final int icon_write_27 = 0x7f08024c;
        public static final int icon_write_4 = 0x7f08024d;
        public static final int icon_write_6 = 0x7f08024e;
        public static final int icon_write_8 = 0x7f08024f;

        private drawable() {
        }
    }

    public static final class string {
        public static final int action_blink = 0x7f11001c;
        public static final int action_blink_left_eye = 0x7f11001d;
        public static final int action_blink_right_eye = 0x7f11001e;
        public static final int action_head_down = 0x7f11001f;
        public static final int action_head_up = 0x7f110020;
        public static final int action_lean_head_left = 0x7f110021;
        public static final int action_lean_head_right = 0x7f110022;
        public static final int action_open_mouth = 0x7f110023;
        public static final int app_name = 0x7f110028;
        public static final int hint_come_closer = 0x7f1100e6;
        public static final int hint_head_down = 0x7f1100e7;
        public static final int hint_head_higher = 0x7f1100e8;
        public static final int hint_keep_still = 0x7f1100e9;
        public static final int hint_light_low = 0x7f1100ea;
        public static final int hint_move_down = 0x7f1100eb;
        public static final int hint_move_further = 0x7f1100ec;
        public static final int hint_move_into_frame = 0x7f1100ed;
        public static final int hint_move_left = 0x7f1100ee;
        public static final int hint_move_right = 0x7f1100ef;
        public static final int hint_move_up = 0x7f1100f0;
        public static final int hint_occlusion_in_chin = 0x7f1100f1;
        public static final int hint_occlusion_in_face = 0x7f1100f2;
        public static final int hint_occlusion_in_left_cheek = 0x7f1100f3;
        public static final int hint_occlusion_in_left_eye = 0x7f1100f4;
        public static final int hint_occlusion_in_mouth = 0x7f1100f5;
        public static final int hint_occlusion_in_nose = 0x7f1100f6;
        public static final int hint_occlusion_in_right_cheek = 0x7f1100f7;
        public static final int hint_occlusion_in_right_eye = 0x7f1100f8;
        public static final int hint_success = 0x7f1100f9;
        public static final int hint_timeout = 0x7f1100fa;
        public static final int hint_turn_left = 0x7f1100fb;
        public static final int hint_turn_right = 0x7f1100fc;
        public static final int hint_very_good = 0x7f1100fd;
        public static final int selector_text_default = 0x7f110411;
        public static final int selector_title = 0x7f110412;

        private string() {
        }
    }
}
