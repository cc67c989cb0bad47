package androidx.viewpager;

public final class R {
  private R() {}

  public static final class attr {
    public static int alpha = 0x7f030000;
    public static int font = 0x7f030001;
    public static int fontProviderAuthority = 0x7f030002;
    public static int fontProviderCerts = 0x7f030003;
    public static int fontProviderFetchStrategy = 0x7f030005;
    public static int fontProviderFetchTimeout = 0x7f030006;
    public static int fontProviderPackage = 0x7f030007;
    public static int fontProviderQuery = 0x7f030008;
    public static int fontStyle = 0x7f03000a;
    public static int fontVariationSettings = 0x7f03000b;
    public static int fontWeight = 0x7f03000c;
    public static int ttcIndex = 0x7f030011;

    private attr() {}
  }

  public static final class color {
    public static int notification_action_color_filter = 0x7f040006;
    public static int notification_icon_bg_color = 0x7f040007;

    private color() {}
  }

  public static final class dimen {
    public static int compat_button_inset_horizontal_material = 0x7f050000;
    public static int compat_button_inset_vertical_material = 0x7f050001;
    public static int compat_button_padding_horizontal_material = 0x7f050002;
    public static int compat_button_padding_vertical_material = 0x7f050003;
    public static int compat_control_corner_material = 0x7f050004;
    public static int compat_notification_large_icon_max_height = 0x7f050005;
    public static int compat_notification_large_icon_max_width = 0x7f050006;
    public static int notification_action_icon_size = 0x7f050007;
    public static int notification_action_text_size = 0x7f050008;
    public static int notification_big_circle_margin = 0x7f050009;
    public static int notification_content_margin_start = 0x7f05000a;
    public static int notification_large_icon_height = 0x7f05000b;
    public static int notification_large_icon_width = 0x7f05000c;
    public static int notification_main_column_padding_top = 0x7f05000d;
    public static int notification_media_narrow_margin = 0x7f05000e;
    public static int notification_right_icon_size = 0x7f05000f;
    public static int notification_right_side_padding_top = 0x7f050010;
    public static int notification_small_icon_background_padding = 0x7f050011;
    public static int notification_small_icon_size_as_large = 0x7f050012;
    public static int notification_subtext_size = 0x7f050013;
    public static int notification_top_pad = 0x7f050014;
    public static int notification_top_pad_large_text = 0x7f050015;

    private dimen() {}
  }

  public static final class drawable {
    public static int notification_action_background = 0x7f060021;
    public static int notification_bg = 0x7f060022;
    public static int notification_bg_low = 0x7f060023;
    public static int notification_bg_low_normal = 0x7f060024;
    public static int notification_bg_low_pressed = 0x7f060025;
    public static int notification_bg_normal = 0x7f060026;
    public static int notification_bg_normal_pressed = 0x7f060027;
    public static int notification_icon_background = 0x7f060028;
    public static int notification_template_icon_bg = 0x7f06002a;
    public static int notification_template_icon_low_bg = 0x7f06002b;
    public static int notification_tile_bg = 0x7f06002c;
    public static int notify_panel_notification_icon_bg = 0x7f06002d;

    private drawable() {}
  }

  public static final class id {
    public static int action_container = 0x7f070021;
    public static int action_divider = 0x7f070022;
    public static int action_image = 0x7f070023;
    public static int action_text = 0x7f070024;
    public static int actions = 0x7f070025;
    public static int async = 0x7f070027;
    public static int blocking = 0x7f070028;
    public static int chronometer = 0x7f070029;
    public static int forever = 0x7f07002f;
    public static int icon = 0x7f070034;
    public static int icon_group = 0x7f070035;
    public static int info = 0x7f070036;
    public static int italic = 0x7f070039;
    public static int line1 = 0x7f07003a;
    public static int line3 = 0x7f07003b;
    public static int normal = 0x7f07003c;
    public static int notification_background = 0x7f07003d;
    public static int notification_main_column = 0x7f07003e;
    public static int notification_main_column_container = 0x7f07003f;
    public static int right_icon = 0x7f070042;
    public static int right_side = 0x7f070043;
    public static int tag_transition_group = 0x7f070050;
    public static int tag_unhandled_key_event_manager = 0x7f070051;
    public static int tag_unhandled_key_listeners = 0x7f070052;
    public static int text = 0x7f070054;
    public static int text2 = 0x7f070055;
    public static int time = 0x7f070056;
    public static int title = 0x7f070057;

    private id() {}
  }

  public static final class integer {
    public static int status_bar_notification_info_maxnum = 0x7f080001;

    private integer() {}
  }

  public static final class layout {
    public static int notification_action = 0x7f090003;
    public static int notification_action_tombstone = 0x7f090004;
    public static int notification_template_custom_big = 0x7f090005;
    public static int notification_template_icon_group = 0x7f090006;
    public static int notification_template_part_chronometer = 0x7f090007;
    public static int notification_template_part_time = 0x7f090008;

    private layout() {}
  }

  public static final class string {
    public static int status_bar_notification_info_overflow = 0x7f0d0078;

    private string() {}
  }

  public static final class style {
    public static int TextAppearance_Compat_Notification = 0x7f0e0004;
    public static int TextAppearance_Compat_Notification_Info = 0x7f0e0005;
    public static int TextAppearance_Compat_Notification_Line2 = 0x7f0e0006;
    public static int TextAppearance_Compat_Notification_Time = 0x7f0e0007;
    public static int TextAppearance_Compat_Notification_Title = 0x7f0e0008;
    public static int Widget_Compat_NotificationActionContainer = 0x7f0e000a;
    public static int Widget_Compat_NotificationActionText = 0x7f0e000b;

    private style() {}
  }

  public static final class styleable {
    /**
     * Attributes that can be used with a ColorStateListItem.
     *
     * @see #ColorStateListItem_alpha
     * @see #ColorStateListItem_android_alpha
     * @see #ColorStateListItem_android_color
     * @see #ColorStateListItem_android_lStar
     * @see #ColorStateListItem_lStar
     */
    public static int[] ColorStateListItem = {
      0x010101a5, 0x0101031f, 0x01010647, 0x7f030000, 0x7f03000d
    };
    /**
     * <p>This symbol is the offset where the {@link androidx.viewpager.R.attr#alpha}
     * attribute's value can be found in the {@link #ColorStateListItem} array.
     *
     * @attr name androidx:alpha
     */
    public static int   ColorStateListItem_alpha = 3;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#alpha}
     * attribute's value can be found in the {@link #ColorStateListItem} array.
     *
     * @attr name android:alpha
     */
    public static int   ColorStateListItem_android_alpha = 1;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#color}
     * attribute's value can be found in the {@link #ColorStateListItem} array.
     *
     * @attr name android:color
     */
    public static int   ColorStateListItem_android_color = 0;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#lStar}
     * attribute's value can be found in the {@link #ColorStateListItem} array.
     *
     * @attr name android:lStar
     */
    public static int   ColorStateListItem_android_lStar = 2;
    /**
     * <p>This symbol is the offset where the {@code androidx:lStar}
     * attribute's value can be found in the {@link #ColorStateListItem} array.
     *
     * @attr name androidx:lStar
     */
    public static int   ColorStateListItem_lStar = 4;
    /**
     * Attributes that can be used with a FontFamily.
     *
     * @see #FontFamily_fontProviderAuthority
     * @see #FontFamily_fontProviderCerts
     * @see #FontFamily_fontProviderFallbackQuery
     * @see #FontFamily_fontProviderFetchStrategy
     * @see #FontFamily_fontProviderFetchTimeout
     * @see #FontFamily_fontProviderPackage
     * @see #FontFamily_fontProviderQuery
     * @see #FontFamily_fontProviderSystemFontFamily
     */
    public static int[] FontFamily = {
      0x7f030002, 0x7f030003, 0x7f030004, 0x7f030005, 0x7f030006,
      0x7f030007, 0x7f030008, 0x7f030009
    };
    /**
     * <p>This symbol is the offset where the {@link androidx.viewpager.R.attr#fontProviderAuthority}
     * attribute's value can be found in the {@link #FontFamily} array.
     *
     * @attr name androidx:fontProviderAuthority
     */
    public static int   FontFamily_fontProviderAuthority = 0;
    /**
     * <p>This symbol is the offset where the {@link androidx.viewpager.R.attr#fontProviderCerts}
     * attribute's value can be found in the {@link #FontFamily} array.
     *
     * @attr name androidx:fontProviderCerts
     */
    public static int   FontFamily_fontProviderCerts = 1;
    /**
     * <p>This symbol is the offset where the {@code androidx:fontProviderFallbackQuery}
     * attribute's value can be found in the {@link #FontFamily} array.
     *
     * @attr name androidx:fontProviderFallbackQuery
     */
    public static int   FontFamily_fontProviderFallbackQuery = 2;
    /**
     * <p>This symbol is the offset where the {@link androidx.viewpager.R.attr#fontProviderFetchStrategy}
     * attribute's value can be found in the {@link #FontFamily} array.
     *
     * @attr name androidx:fontProviderFetchStrategy
     */
    public static int   FontFamily_fontProviderFetchStrategy = 3;
    /**
     * <p>This symbol is the offset where the {@link androidx.viewpager.R.attr#fontProviderFetchTimeout}
     * attribute's value can be found in the {@link #FontFamily} array.
     *
     * @attr name androidx:fontProviderFetchTimeout
     */
    public static int   FontFamily_fontProviderFetchTimeout = 4;
    /**
     * <p>This symbol is the offset where the {@link androidx.viewpager.R.attr#fontProviderPackage}
     * attribute's value can be found in the {@link #FontFamily} array.
     *
     * @attr name androidx:fontProviderPackage
     */
    public static int   FontFamily_fontProviderPackage = 5;
    /**
     * <p>This symbol is the offset where the {@link androidx.viewpager.R.attr#fontProviderQuery}
     * attribute's value can be found in the {@link #FontFamily} array.
     *
     * @attr name androidx:fontProviderQuery
     */
    public static int   FontFamily_fontProviderQuery = 6;
    /**
     * <p>This symbol is the offset where the {@code androidx:fontProviderSystemFontFamily}
     * attribute's value can be found in the {@link #FontFamily} array.
     *
     * @attr name androidx:fontProviderSystemFontFamily
     */
    public static int   FontFamily_fontProviderSystemFontFamily = 7;
    /**
     * Attributes that can be used with a FontFamilyFont.
     *
     * @see #FontFamilyFont_android_font
     * @see #FontFamilyFont_android_fontStyle
     * @see #FontFamilyFont_android_fontVariationSettings
     * @see #FontFamilyFont_android_fontWeight
     * @see #FontFamilyFont_android_ttcIndex
     * @see #FontFamilyFont_font
     * @see #FontFamilyFont_fontStyle
     * @see #FontFamilyFont_fontVariationSettings
     * @see #FontFamilyFont_fontWeight
     * @see #FontFamilyFont_ttcIndex
     */
    public static int[] FontFamilyFont = {
      0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570,
      0x7f030001, 0x7f03000a, 0x7f03000b, 0x7f03000c, 0x7f030011
    };
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#font}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     *
     * @attr name android:font
     */
    public static int   FontFamilyFont_android_font = 0;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#fontStyle}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     *
     * @attr name android:fontStyle
     */
    public static int   FontFamilyFont_android_fontStyle = 2;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#fontVariationSettings}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     *
     * @attr name android:fontVariationSettings
     */
    public static int   FontFamilyFont_android_fontVariationSettings = 4;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#fontWeight}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     *
     * @attr name android:fontWeight
     */
    public static int   FontFamilyFont_android_fontWeight = 1;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#ttcIndex}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     *
     * @attr name android:ttcIndex
     */
    public static int   FontFamilyFont_android_ttcIndex = 3;
    /**
     * <p>This symbol is the offset where the {@link androidx.viewpager.R.attr#font}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     *
     * @attr name androidx:font
     */
    public static int   FontFamilyFont_font = 5;
    /**
     * <p>This symbol is the offset where the {@link androidx.viewpager.R.attr#fontStyle}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     *
     * @attr name androidx:fontStyle
     */
    public static int   FontFamilyFont_fontStyle = 6;
    /**
     * <p>This symbol is the offset where the {@link androidx.viewpager.R.attr#fontVariationSettings}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     *
     * @attr name androidx:fontVariationSettings
     */
    public static int   FontFamilyFont_fontVariationSettings = 7;
    /**
     * <p>This symbol is the offset where the {@link androidx.viewpager.R.attr#fontWeight}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     *
     * @attr name androidx:fontWeight
     */
    public static int   FontFamilyFont_fontWeight = 8;
    /**
     * <p>This symbol is the offset where the {@link androidx.viewpager.R.attr#ttcIndex}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     *
     * @attr name androidx:ttcIndex
     */
    public static int   FontFamilyFont_ttcIndex = 9;
    /**
     * Attributes that can be used with a GradientColor.
     *
     * @see #GradientColor_android_centerColor
     * @see #GradientColor_android_centerX
     * @see #GradientColor_android_centerY
     * @see #GradientColor_android_endColor
     * @see #GradientColor_android_endX
     * @see #GradientColor_android_endY
     * @see #GradientColor_android_gradientRadius
     * @see #GradientColor_android_startColor
     * @see #GradientColor_android_startX
     * @see #GradientColor_android_startY
     * @see #GradientColor_android_tileMode
     * @see #GradientColor_android_type
     */
    public static int[] GradientColor = {
      0x0101019d, 0x0101019e, 0x010101a0, 0x010101a1, 0x010101a2,
      0x010101a3, 0x01010201, 0x0101020b, 0x01010510, 0x01010511,
      0x01010512, 0x01010513
    };
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#centerColor}
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     * @attr name android:centerColor
     */
    public static int   GradientColor_android_centerColor = 7;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#centerX}
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     * @attr name android:centerX
     */
    public static int   GradientColor_android_centerX = 3;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#centerY}
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     * @attr name android:centerY
     */
    public static int   GradientColor_android_centerY = 4;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#endColor}
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     * @attr name android:endColor
     */
    public static int   GradientColor_android_endColor = 1;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#endX}
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     * @attr name android:endX
     */
    public static int   GradientColor_android_endX = 10;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#endY}
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     * @attr name android:endY
     */
    public static int   GradientColor_android_endY = 11;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#gradientRadius}
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     * @attr name android:gradientRadius
     */
    public static int   GradientColor_android_gradientRadius = 5;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#startColor}
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     * @attr name android:startColor
     */
    public static int   GradientColor_android_startColor = 0;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#startX}
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     * @attr name android:startX
     */
    public static int   GradientColor_android_startX = 8;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#startY}
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     * @attr name android:startY
     */
    public static int   GradientColor_android_startY = 9;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#tileMode}
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     * @attr name android:tileMode
     */
    public static int   GradientColor_android_tileMode = 6;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#type}
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     * @attr name android:type
     */
    public static int   GradientColor_android_type = 2;
    /**
     * Attributes that can be used with a GradientColorItem.
     *
     * @see #GradientColorItem_android_color
     * @see #GradientColorItem_android_offset
     */
    public static int[] GradientColorItem = {
      0x010101a5, 0x01010514
    };
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#color}
     * attribute's value can be found in the {@link #GradientColorItem} array.
     *
     * @attr name android:color
     */
    public static int   GradientColorItem_android_color = 0;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#offset}
     * attribute's value can be found in the {@link #GradientColorItem} array.
     *
     * @attr name android:offset
     */
    public static int   GradientColorItem_android_offset = 1;

    private styleable() {}
  }
}
