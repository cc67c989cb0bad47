package com.eldalin.raise;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 0x7f040002;
    public static int ic_launcher_background = 0x7f040005;
    public static int purple_200 = 0x7f040008;
    public static int purple_500 = 0x7f040009;
    public static int purple_700 = 0x7f04000a;
    public static int teal_200 = 0x7f04000b;
    public static int teal_700 = 0x7f04000c;
    public static int white = 0x7f04000f;

    private color() {}
  }

  public static final class drawable {
    public static int ic_arrow_dou = 0x7f060008;
    public static int ic_bomb = 0x7f060009;
    public static int ic_challenge = 0x7f060010;
    public static int ic_label = 0x7f060011;
    public static int ic_launcher_background = 0x7f060012;
    public static int ic_launcher_foreground = 0x7f060013;
    public static int ic_pause_animated = 0x7f060014;
    public static int ic_pen = 0x7f060015;
    public static int ic_play_animated = 0x7f060016;
    public static int ic_plus = 0x7f060017;
    public static int ic_repeat = 0x7f060018;
    public static int ic_snooze = 0x7f060019;
    public static int ic_speaker_disabled = 0x7f06001a;
    public static int ic_speaker_loud = 0x7f06001b;
    public static int ic_speaker_low = 0x7f06001c;
    public static int ic_timer = 0x7f06001d;
    public static int ic_triangle = 0x7f06001e;
    public static int ic_vibrate = 0x7f06001f;
    public static int ic_vibrate_fill = 0x7f060020;

    private drawable() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0a0000;
    public static int ic_launcher_round = 0x7f0a0001;

    private mipmap() {}
  }

  public static final class plurals {
    public static int n_minutes = 0x7f0b0000;
    public static int next_ring_days = 0x7f0b0001;
    public static int next_ring_hours = 0x7f0b0002;
    public static int next_ring_minutes = 0x7f0b0003;

    private plurals() {}
  }

  public static final class raw {
    public static int loud = 0x7f0c0000;

    private raw() {}
  }

  public static final class string {
    public static int alarm_ringing_now = 0x7f0d0000;
    public static int alarm_snoozed_notification_subtitle = 0x7f0d0001;
    public static int alarm_snoozed_notification_title = 0x7f0d0002;
    public static int app_name = 0x7f0d0004;
    public static int cancel = 0x7f0d000d;
    public static int disabled = 0x7f0d0012;
    public static int dismiss = 0x7f0d0013;
    public static int editor_challenges_title = 0x7f0d0015;
    public static int editor_field_label = 0x7f0d0016;
    public static int editor_hide_more = 0x7f0d0017;
    public static int editor_loud_bomb_delay_description = 0x7f0d0018;
    public static int editor_loud_bomb_delay_title = 0x7f0d0019;
    public static int editor_loud_title = 0x7f0d001a;
    public static int editor_more_title = 0x7f0d001b;
    public static int editor_offset_sub = 0x7f0d001c;
    public static int editor_offset_sub_enabled = 0x7f0d001d;
    public static int editor_offset_title = 0x7f0d001e;
    public static int editor_time_selector_popup = 0x7f0d001f;
    public static int editor_vibrate_title = 0x7f0d0020;
    public static int n_minutes = 0x7f0d0065;
    public static int next_ring_less_than_minute = 0x7f0d0067;
    public static int repeat_dialog_title = 0x7f0d006b;
    public static int save = 0x7f0d006c;
    public static int seconds = 0x7f0d006d;
    public static int select_ringtone = 0x7f0d006e;
    public static int silent = 0x7f0d0070;
    public static int snooze = 0x7f0d0072;
    public static int snooze_disabled = 0x7f0d0073;
    public static int snoozed = 0x7f0d0074;
    public static int title_activity_ring = 0x7f0d007c;

    private string() {}
  }

  public static final class style {
    public static int Theme_Wakee2 = 0x7f0e0009;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f100000;
    public static int data_extraction_rules = 0x7f100001;

    private xml() {}
  }
}
