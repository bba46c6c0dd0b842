package com.calvitra.jicg.zbarscan;

public final class R {
	public static final class drawable {
		public static final int qr_code_bg = 2130837683;

		public static final int scan_line = 2130837685;

		public static final int shadow = 2130837691;
	}

	public static final class id {
		public static final int capture_container = 2131689617;

		public static final int capture_crop_view = 2131689620;

		public static final int capture_mask_bottom = 2131689622;

		public static final int capture_mask_left = 2131689623;

		public static final int capture_mask_right = 2131689624;

		public static final int capture_mask_top = 2131689619;

		public static final int capture_preview = 2131689618;

		public static final int capture_restart_scan = 2131689625;

		public static final int capture_scan_line = 2131689621;

		public static final int capture_scan_result = 2131689626;
	}

	public static final class layout {
		public static final int activity_capture = 2130968603;
	}

	public static final class raw {
		public static final int qrcode = 2131165184;
	}

	public static final class string {
		public static final int app_name = 2131230755;
	}

}
