package com.pelterio.android.optimus2x;

/**
 * This class is in charge of mapping the resources in the application.
 */
public final class R {
	/** The string resources. */
	public static final class string {
		/** The resource identifier. */
		public static final int app_name = 0x7f050000;

		/** The resource identifier. */
		public static final int app_preferences = 0x7f050001;

		/** The resource identifier. */
		public static final int brightness_boot_checkbox = 0x7f050002;

		/** The resource identifier. */
		public static final int brightness_boot_label = 0x7f050003;

		/** The resource identifier. */
		public static final int brightness_change_label = 0x7f050004;

		/** The resource identifier. */
		public static final int brightness_current_error = 0x7f050005;

		/** The resource identifier. */
		public static final int brightness_current_label = 0x7f050006;

		/** The resource identifier. */
		public static final int brightness_current_root_error = 0x7f050007;

		/** The resource identifier. */
		public static final int brightness_current_unity = 0x7f050008;

		/** The resource identifier. */
		public static final int brightness_current_unknown = 0x7f050009;

		/** The resource identifier. */
		public static final int brightness_current_warning = 0x7f05000a;

		/** The resource identifier. */
		public static final int brightness_current_warning2 = 0x7f05000b;

		/** The resource identifier. */
		public static final int menu_quit = 0x7f05000c;

		/** The resource identifier. */
		public static final int menu_settings = 0x7f05000d;

		/** The resource identifier. */
		public static final int settings_about_application_current_title = 0x7f05000e;

		/** The resource identifier. */
		public static final int settings_about_application_name_title = 0x7f05000f;

		/** The resource identifier. */
		public static final int settings_about_application_release_1_0_summary = 0x7f050010;

		/** The resource identifier. */
		public static final int settings_about_application_release_1_0_title = 0x7f050011;

		/** The resource identifier. */
		public static final int settings_about_application_release_1_1_summary = 0x7f050012;

		/** The resource identifier. */
		public static final int settings_about_application_release_1_1_title = 0x7f050013;

		/** The resource identifier. */
		public static final int settings_about_application_release_1_2_summary = 0x7f050014;

		/** The resource identifier. */
		public static final int settings_about_application_release_1_2_title = 0x7f050015;

		/** The resource identifier. */
		public static final int settings_about_application_release_1_3_summary = 0x7f050016;

		/** The resource identifier. */
		public static final int settings_about_application_release_1_3_title = 0x7f050017;

		/** The resource identifier. */
		public static final int settings_about_application_release_1_4_summary = 0x7f050018;

		/** The resource identifier. */
		public static final int settings_about_application_release_1_4_title = 0x7f050019;

		/** The resource identifier. */
		public static final int settings_about_application_release_1_5_summary = 0x7f05001a;

		/** The resource identifier. */
		public static final int settings_about_application_release_1_5_title = 0x7f05001b;

		/** The resource identifier. */
		public static final int settings_about_application_release_1_6_summary = 0x7f05001c;

		/** The resource identifier. */
		public static final int settings_about_application_release_1_6_title = 0x7f05001d;

		/** The resource identifier. */
		public static final int settings_about_application_release_1_7_summary = 0x7f05001e;

		/** The resource identifier. */
		public static final int settings_about_application_release_1_7_title = 0x7f05001f;

		/** The resource identifier. */
		public static final int settings_about_application_release_1_8_summary = 0x7f050020;

		/** The resource identifier. */
		public static final int settings_about_application_release_1_8_title = 0x7f050021;

		/** The resource identifier. */
		public static final int settings_about_application_release_1_9_summary = 0x7f050022;

		/** The resource identifier. */
		public static final int settings_about_application_release_1_9_title = 0x7f050023;

		/** The resource identifier. */
		public static final int settings_about_application_release_2_1_summary = 0x7f050024;

		/** The resource identifier. */
		public static final int settings_about_application_release_2_1_title = 0x7f050025;

		/** The resource identifier. */
		public static final int settings_about_application_release_2_2_summary = 0x7f050026;

		/** The resource identifier. */
		public static final int settings_about_application_release_2_2_title = 0x7f050027;

		/** The resource identifier. */
		public static final int settings_about_application_release_title = 0x7f050028;

		/** The resource identifier. */
		public static final int settings_about_application_version_title = 0x7f050029;

		/** The resource identifier. */
		public static final int settings_about_coder_summary = 0x7f05002a;

		/** The resource identifier. */
		public static final int settings_about_coder_title = 0x7f05002b;

		/** The resource identifier. */
		public static final int settings_about_inspiration_summary = 0x7f05002c;

		/** The resource identifier. */
		public static final int settings_about_inspiration_title = 0x7f05002d;
	}

	/** The layout resources. */
	public static final class layout {
		/** The resource identifier. */
		public static final int main = 0x7f030000;
	}

	/** The menu resources. */
	public static final class menu {
		/** The resource identifier. */
		public static final int brightness_menu = 0x7f070000;
	}

	/** The id resources. */
	public static final class id {
		/** The resource identifier. */
		public static final int brightnessBootCheckbox = 0x7f080007;

		/** The resource identifier. */
		public static final int brightnessBootLabel = 0x7f080006;

		/** The resource identifier. */
		public static final int brightnessChangeLabel = 0x7f080004;

		/** The resource identifier. */
		public static final int brightnessChangeSeekbar = 0x7f080005;

		/** The resource identifier. */
		public static final int brightnessCurrentLabel = 0x7f080001;

		/** The resource identifier. */
		public static final int brightnessCurrentUnity = 0x7f080003;

		/** The resource identifier. */
		public static final int brightnessCurrentValue = 0x7f080002;

		/** The resource identifier. */
		public static final int brightnessErrorLabel = 0x7f080008;

		/** The resource identifier. */
		public static final int brightnessErrorRootLabel = 0x7f080009;

		/** The resource identifier. */
		public static final int brightnessScrollView = 0x7f080000;

		/** The resource identifier. */
		public static final int brightnessWarningLabel = 0x7f08000a;

		/** The resource identifier. */
		public static final int brightnessWarningLabel2 = 0x7f08000b;

		/** The resource identifier. */
		public static final int menuQuit = 0x7f08000d;

		/** The resource identifier. */
		public static final int menuSettings = 0x7f08000c;
	}

	/** The color resources. */
	public static final class color {
		/** The resource identifier. */
		public static final int error = 0x7f060000;

		/** The resource identifier. */
		public static final int highlight = 0x7f060001;

		/** The resource identifier. */
		public static final int normal = 0x7f060002;

		/** The resource identifier. */
		public static final int warning = 0x7f060003;
	}

	/** The drawable resources. */
	public static final class drawable {
		/** The resource identifier. */
		public static final int ic_menu_preferences = 0x7f020000;

		/** The resource identifier. */
		public static final int ic_menu_quit = 0x7f020001;

		/** The resource identifier. */
		public static final int icon = 0x7f020002;
	}

	/** The xml resources. */
	public static final class xml {
		/** The resource identifier. */
		public static final int preferences = 0x7f040000;
	}

	/** The attr resources. */
	public static final class attr {
	}
}
