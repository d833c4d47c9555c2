package com.valritra.app;

/** Application-specific resources. */
public final class R {

  public static final class styleable {
    private styleable() {}

    public static final int AutoLinkTextView_RCMaxWidth = 0;
    public static final int AutoLinkTextView_default_textcolor = 1;
    public static final int AutoLinkTextView_highlight_textcolor = 2;
    public static final int[] AutoLinkTextView = {
      0x7f040025, 0x7f04017b, 0x7f040217
    };
    public static final int BottomSheetBehavior_Layout_android_elevation = 1;
    public static final int BottomSheetBehavior_Layout_android_maxWidth = 0;
    public static final int BottomSheetBehavior_Layout_backgroundTint = 2;
    public static final int BottomSheetBehavior_Layout_behavior_draggable = 3;
    public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 4;
    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 5;
    public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 6;
    public static final int BottomSheetBehavior_Layout_behavior_hideAble = 7;
    public static final int BottomSheetBehavior_Layout_behavior_hideable = 8;
    public static final int BottomSheetBehavior_Layout_behavior_middleHeight = 9;
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 10;
    public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 11;
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapse = 12;
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 13;
    public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 14;
    public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 15;
    public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 16;
    public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 17;
    public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 18;
    public static final int BottomSheetBehavior_Layout_shapeAppearance = 19;
    public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 20;
    public static final int[] BottomSheetBehavior_Layout = {
      0x0101011f, 0x01010440, 0x7f040074, 0x7f040081,
      0x7f040082, 0x7f040083, 0x7f040084, 0x7f040085,
      0x7f040086, 0x7f040087, 0x7f040089, 0x7f04008a,
      0x7f04008b, 0x7f04008c, 0x7f040207, 0x7f04039a,
      0x7f04039c, 0x7f04039d, 0x7f0403a0, 0x7f040432,
      0x7f040435
    };
    public static final int CheckBoxView_checked = 0;
    public static final int CheckBoxView_falseColor = 1;
    public static final int CheckBoxView_slideColor = 2;
    public static final int CheckBoxView_trueColor = 3;
    public static final int[] CheckBoxView = {
      0x7f0400d4, 0x7f0401d8, 0x7f04044d, 0x7f040594
    };
    public static final int CircleImageView1_civ_border_color = 0;
    public static final int CircleImageView1_civ_border_overlay = 1;
    public static final int CircleImageView1_civ_border_width = 2;
    public static final int CircleImageView1_civ_fill_color = 3;
    public static final int[] CircleImageView1 = {
      0x7f0400fb, 0x7f0400fc, 0x7f0400fd, 0x7f0400fe
    };
    public static final int CircleImageView_ease_border_color = 0;
    public static final int CircleImageView_ease_border_width = 1;
    public static final int CircleImageView_ease_press_alpha = 2;
    public static final int CircleImageView_ease_press_color = 3;
    public static final int CircleImageView_ease_radius = 4;
    public static final int CircleImageView_es_shape_type = 5;
    public static final int[] CircleImageView = {
      0x7f0401a6, 0x7f0401a7, 0x7f0401a8, 0x7f0401a9,
      0x7f0401aa, 0x7f0401c3
    };
    public static final int CommonTabLayout_tl_divider_color = 0;
    public static final int CommonTabLayout_tl_divider_padding = 1;
    public static final int CommonTabLayout_tl_divider_width = 2;
    public static final int CommonTabLayout_tl_iconGravity = 3;
    public static final int CommonTabLayout_tl_iconHeight = 4;
    public static final int CommonTabLayout_tl_iconMargin = 5;
    public static final int CommonTabLayout_tl_iconVisible = 6;
    public static final int CommonTabLayout_tl_iconWidth = 7;
    public static final int CommonTabLayout_tl_indicator_anim_duration = 8;
    public static final int CommonTabLayout_tl_indicator_anim_enable = 9;
    public static final int CommonTabLayout_tl_indicator_bounce_enable = 10;
    public static final int CommonTabLayout_tl_indicator_color = 11;
    public static final int CommonTabLayout_tl_indicator_corner_radius = 12;
    public static final int CommonTabLayout_tl_indicator_gravity = 13;
    public static final int CommonTabLayout_tl_indicator_height = 14;
    public static final int CommonTabLayout_tl_indicator_margin_bottom = 15;
    public static final int CommonTabLayout_tl_indicator_margin_left = 16;
    public static final int CommonTabLayout_tl_indicator_margin_right = 17;
    public static final int CommonTabLayout_tl_indicator_margin_top = 18;
    public static final int CommonTabLayout_tl_indicator_style = 19;
    public static final int CommonTabLayout_tl_indicator_width = 20;
    public static final int CommonTabLayout_tl_subtextAllCaps = 21;
    public static final int CommonTabLayout_tl_subtextBold = 22;
    public static final int CommonTabLayout_tl_subtextSelectColor = 23;
    public static final int CommonTabLayout_tl_subtextUnselectColor = 24;
    public static final int CommonTabLayout_tl_subtextsize = 25;
    public static final int CommonTabLayout_tl_tab_padding = 26;
    public static final int CommonTabLayout_tl_tab_space_equal = 27;
    public static final int CommonTabLayout_tl_tab_width = 28;
    public static final int CommonTabLayout_tl_textAllCaps = 29;
    public static final int CommonTabLayout_tl_textBold = 30;
    public static final int CommonTabLayout_tl_textSelectColor = 31;
    public static final int CommonTabLayout_tl_textUnselectColor = 32;
    public static final int CommonTabLayout_tl_textsize = 33;
    public static final int CommonTabLayout_tl_underline_color = 34;
    public static final int CommonTabLayout_tl_underline_gravity = 35;
    public static final int CommonTabLayout_tl_underline_height = 36;
    public static final int[] CommonTabLayout = {
      0x7f040548, 0x7f040549, 0x7f04054a, 0x7f04054b,
      0x7f04054c, 0x7f04054d, 0x7f04054e, 0x7f04054f,
      0x7f040550, 0x7f040551, 0x7f040552, 0x7f040553,
      0x7f040554, 0x7f040555, 0x7f040556, 0x7f040557,
      0x7f040558, 0x7f040559, 0x7f04055a, 0x7f04055b,
      0x7f04055c, 0x7f04055e, 0x7f04055f, 0x7f040560,
      0x7f040561, 0x7f040562, 0x7f040563, 0x7f040564,
      0x7f040565, 0x7f040566, 0x7f040567, 0x7f040568,
      0x7f040569, 0x7f04056a, 0x7f04056b, 0x7f04056c,
      0x7f04056d
    };
    public static final int CustomPasswordInputView_devideLineColor = 0;
    public static final int CustomPasswordInputView_divideLineColor = 1;
    public static final int CustomPasswordInputView_divideLineWidth = 2;
    public static final int CustomPasswordInputView_maxCount = 3;
    public static final int CustomPasswordInputView_pwdCircleRadius = 4;
    public static final int CustomPasswordInputView_pwdcircleColor = 5;
    public static final int CustomPasswordInputView_rectAngle = 6;
    public static final int CustomPasswordInputView_strokeColor = 7;
    public static final int[] CustomPasswordInputView = {
      0x7f040180, 0x7f040188, 0x7f040189, 0x7f04032e,
      0x7f0403e4, 0x7f0403e5, 0x7f0403f6, 0x7f0404b2
    };
    public static final int MaxHeightRecyclerView_maxHeight = 0;
    public static final int[] MaxHeightRecyclerView = {
      0x7f040330
    };
    public static final int MsgView_mv_backgroundColor = 0;
    public static final int MsgView_mv_cornerRadius = 1;
    public static final int MsgView_mv_isRadiusHalfHeight = 2;
    public static final int MsgView_mv_isWidthHeightEqual = 3;
    public static final int MsgView_mv_strokeColor = 4;
    public static final int MsgView_mv_strokeWidth = 5;
    public static final int[] MsgView = {
      0x7f04037a, 0x7f04037b, 0x7f04037c, 0x7f04037d,
      0x7f04037e, 0x7f04037f
    };
    public static final int Music_musicimg = 0;
    public static final int[] Music = {
      0x7f040379
    };
    public static final int NCalendar_alphaColor = 0;
    public static final int NCalendar_bgCalendarColor = 1;
    public static final int NCalendar_calendarHeight = 2;
    public static final int NCalendar_defaultCalendar = 3;
    public static final int NCalendar_disabledAlphaColor = 4;
    public static final int NCalendar_disabledColor = 5;
    public static final int NCalendar_disabledString = 6;
    public static final int NCalendar_duration = 7;
    public static final int NCalendar_firstDayOfWeek = 8;
    public static final int NCalendar_holidayColor = 9;
    public static final int NCalendar_holidayDistance = 10;
    public static final int NCalendar_holidayLocation = 11;
    public static final int NCalendar_holidayTextSize = 12;
    public static final int NCalendar_hollowCircleColor = 13;
    public static final int NCalendar_hollowCircleStroke = 14;
    public static final int NCalendar_isAllMonthSixLine = 15;
    public static final int NCalendar_isLastNextMonthClickEnable = 16;
    public static final int NCalendar_isShowHoliday = 17;
    public static final int NCalendar_isShowLunar = 18;
    public static final int NCalendar_isShowNumberBackground = 19;
    public static final int NCalendar_lunarDistance = 20;
    public static final int NCalendar_lunarHolidayTextColor = 21;
    public static final int NCalendar_lunarTextColor = 22;
    public static final int NCalendar_lunarTextSize = 23;
    public static final int NCalendar_numberBackgroundAlphaColor = 24;
    public static final int NCalendar_numberBackgroundTextColor = 25;
    public static final int NCalendar_numberBackgroundTextSize = 26;
    public static final int NCalendar_pointColor = 27;
    public static final int NCalendar_pointDistance = 28;
    public static final int NCalendar_pointLocation = 29;
    public static final int NCalendar_pointSize = 30;
    public static final int NCalendar_selectCircleColor = 31;
    public static final int NCalendar_selectCircleRadius = 32;
    public static final int NCalendar_selectLunarTextColor = 33;
    public static final int NCalendar_selectSolarTextColorColor = 34;
    public static final int NCalendar_solarHolidayTextColor = 35;
    public static final int NCalendar_solarTermTextColor = 36;
    public static final int NCalendar_solarTextColor = 37;
    public static final int NCalendar_solarTextSize = 38;
    public static final int NCalendar_stretchCalendarHeight = 39;
    public static final int NCalendar_stretchTextColor = 40;
    public static final int NCalendar_stretchTextDistance = 41;
    public static final int NCalendar_stretchTextSize = 42;
    public static final int NCalendar_todaySelectContrastColor = 43;
    public static final int NCalendar_todaySolarSelectTextColor = 44;
    public static final int NCalendar_todaySolarTextColor = 45;
    public static final int NCalendar_workdayColor = 46;
    public static final int[] NCalendar = {
      0x7f040054, 0x7f04008d, 0x7f0400b7, 0x7f040176,
      0x7f040184, 0x7f040185, 0x7f040186, 0x7f0401a4,
      0x7f0401df, 0x7f04021c, 0x7f04021d, 0x7f04021e,
      0x7f04021f, 0x7f040220, 0x7f040221, 0x7f040247,
      0x7f040248, 0x7f04024b, 0x7f04024c, 0x7f04024d,
      0x7f040302, 0x7f040303, 0x7f040304, 0x7f040305,
      0x7f040389, 0x7f04038a, 0x7f04038b, 0x7f0403d1,
      0x7f0403d2, 0x7f0403d3, 0x7f0403d4, 0x7f040425,
      0x7f040426, 0x7f040427, 0x7f040428, 0x7f040455,
      0x7f040456, 0x7f040457, 0x7f040458, 0x7f0404ae,
      0x7f0404af, 0x7f0404b0, 0x7f0404b1, 0x7f04056e,
      0x7f04056f, 0x7f040570, 0x7f0405d5
    };
    public static final int RadiusImage_radius = 0;
    public static final int[] RadiusImage = {
      0x7f0403ed
    };
    public static final int RoundProgressBar_round_color = 0;
    public static final int RoundProgressBar_round_max = 1;
    public static final int RoundProgressBar_round_progressColor = 2;
    public static final int RoundProgressBar_round_textColor = 3;
    public static final int RoundProgressBar_round_textsize = 4;
    public static final int RoundProgressBar_round_width = 5;
    public static final int[] RoundProgressBar = {
      0x7f04040c, 0x7f04040d, 0x7f04040e, 0x7f04040f,
      0x7f040410, 0x7f040411
    };
    public static final int SearchEditText_drawableDel = 0;
    public static final int[] SearchEditText = {
      0x7f040198
    };
    public static final int SegmentTabLayout_tl_bar_color = 0;
    public static final int SegmentTabLayout_tl_bar_stroke_color = 1;
    public static final int SegmentTabLayout_tl_bar_stroke_width = 2;
    public static final int SegmentTabLayout_tl_divider_color = 3;
    public static final int SegmentTabLayout_tl_divider_padding = 4;
    public static final int SegmentTabLayout_tl_divider_width = 5;
    public static final int SegmentTabLayout_tl_indicator_anim_duration = 6;
    public static final int SegmentTabLayout_tl_indicator_anim_enable = 7;
    public static final int SegmentTabLayout_tl_indicator_bounce_enable = 8;
    public static final int SegmentTabLayout_tl_indicator_color = 9;
    public static final int SegmentTabLayout_tl_indicator_corner_radius = 10;
    public static final int SegmentTabLayout_tl_indicator_height = 11;
    public static final int SegmentTabLayout_tl_indicator_margin_bottom = 12;
    public static final int SegmentTabLayout_tl_indicator_margin_left = 13;
    public static final int SegmentTabLayout_tl_indicator_margin_right = 14;
    public static final int SegmentTabLayout_tl_indicator_margin_top = 15;
    public static final int SegmentTabLayout_tl_tab_padding = 16;
    public static final int SegmentTabLayout_tl_tab_space_equal = 17;
    public static final int SegmentTabLayout_tl_tab_width = 18;
    public static final int SegmentTabLayout_tl_textAllCaps = 19;
    public static final int SegmentTabLayout_tl_textBold = 20;
    public static final int SegmentTabLayout_tl_textSelectColor = 21;
    public static final int SegmentTabLayout_tl_textUnselectColor = 22;
    public static final int SegmentTabLayout_tl_textsize = 23;
    public static final int[] SegmentTabLayout = {
      0x7f040545, 0x7f040546, 0x7f040547, 0x7f040548,
      0x7f040549, 0x7f04054a, 0x7f040550, 0x7f040551,
      0x7f040552, 0x7f040553, 0x7f040554, 0x7f040556,
      0x7f040557, 0x7f040558, 0x7f040559, 0x7f04055a,
      0x7f040563, 0x7f040564, 0x7f040565, 0x7f040566,
      0x7f040567, 0x7f040568, 0x7f040569, 0x7f04056a
    };
    public static final int SimpleViewBehavior_svb_animation = 0;
    public static final int SimpleViewBehavior_svb_dependOn = 1;
    public static final int SimpleViewBehavior_svb_dependTargetHeight = 2;
    public static final int SimpleViewBehavior_svb_dependTargetWidth = 3;
    public static final int SimpleViewBehavior_svb_dependTargetX = 4;
    public static final int SimpleViewBehavior_svb_dependTargetY = 5;
    public static final int SimpleViewBehavior_svb_dependType = 6;
    public static final int SimpleViewBehavior_svb_targetAlpha = 7;
    public static final int SimpleViewBehavior_svb_targetBackgroundColor = 8;
    public static final int SimpleViewBehavior_svb_targetHeight = 9;
    public static final int SimpleViewBehavior_svb_targetRotateX = 10;
    public static final int SimpleViewBehavior_svb_targetRotateY = 11;
    public static final int SimpleViewBehavior_svb_targetWidth = 12;
    public static final int SimpleViewBehavior_svb_targetX = 13;
    public static final int SimpleViewBehavior_svb_targetY = 14;
    public static final int[] SimpleViewBehavior = {
      0x7f0404c0, 0x7f0404c1, 0x7f0404c2, 0x7f0404c3,
      0x7f0404c4, 0x7f0404c5, 0x7f0404c6, 0x7f0404c7,
      0x7f0404c8, 0x7f0404c9, 0x7f0404ca, 0x7f0404cb,
      0x7f0404cc, 0x7f0404cd, 0x7f0404ce
    };
    public static final int SlidingTabLayout_tl_divider_color = 0;
    public static final int SlidingTabLayout_tl_divider_padding = 1;
    public static final int SlidingTabLayout_tl_divider_width = 2;
    public static final int SlidingTabLayout_tl_indicator_color = 3;
    public static final int SlidingTabLayout_tl_indicator_corner_radius = 4;
    public static final int SlidingTabLayout_tl_indicator_gravity = 5;
    public static final int SlidingTabLayout_tl_indicator_height = 6;
    public static final int SlidingTabLayout_tl_indicator_margin_bottom = 7;
    public static final int SlidingTabLayout_tl_indicator_margin_left = 8;
    public static final int SlidingTabLayout_tl_indicator_margin_right = 9;
    public static final int SlidingTabLayout_tl_indicator_margin_top = 10;
    public static final int SlidingTabLayout_tl_indicator_style = 11;
    public static final int SlidingTabLayout_tl_indicator_width = 12;
    public static final int SlidingTabLayout_tl_indicator_width_equal_title = 13;
    public static final int SlidingTabLayout_tl_tab_padding = 14;
    public static final int SlidingTabLayout_tl_tab_space_equal = 15;
    public static final int SlidingTabLayout_tl_tab_width = 16;
    public static final int SlidingTabLayout_tl_textAllCaps = 17;
    public static final int SlidingTabLayout_tl_textBold = 18;
    public static final int SlidingTabLayout_tl_textSelectColor = 19;
    public static final int SlidingTabLayout_tl_textUnselectColor = 20;
    public static final int SlidingTabLayout_tl_textsize = 21;
    public static final int SlidingTabLayout_tl_underline_color = 22;
    public static final int SlidingTabLayout_tl_underline_gravity = 23;
    public static final int SlidingTabLayout_tl_underline_height = 24;
    public static final int[] SlidingTabLayout = {
      0x7f040548, 0x7f040549, 0x7f04054a, 0x7f040553,
      0x7f040554, 0x7f040555, 0x7f040556, 0x7f040557,
      0x7f040558, 0x7f040559, 0x7f04055a, 0x7f04055b,
      0x7f04055c, 0x7f04055d, 0x7f040563, 0x7f040564,
      0x7f040565, 0x7f040566, 0x7f040567, 0x7f040568,
      0x7f040569, 0x7f04056a, 0x7f04056b, 0x7f04056c,
      0x7f04056d
    };
    public static final int SmileView_smil_duration = 0;
    public static final int SmileView_smil_line_width = 1;
    public static final int SmileView_smil_radius = 2;
    public static final int[] SmileView = {
      0x7f04044f, 0x7f040450, 0x7f040451
    };
    public static final int SwipeDrawer_autoClose = 0;
    public static final int SwipeDrawer_autoLayout = 1;
    public static final int SwipeDrawer_bottomDragOpen = 2;
    public static final int SwipeDrawer_bottomDragRange = 3;
    public static final int SwipeDrawer_bottomLayout = 4;
    public static final int SwipeDrawer_bottomMode = 5;
    public static final int SwipeDrawer_bottomOffset = 6;
    public static final int SwipeDrawer_bottomScroll = 7;
    public static final int SwipeDrawer_bottomType = 8;
    public static final int SwipeDrawer_dragClose = 9;
    public static final int SwipeDrawer_dragCloseType = 10;
    public static final int SwipeDrawer_dragDamping = 11;
    public static final int SwipeDrawer_dragRange = 12;
    public static final int SwipeDrawer_dragSlop = 13;
    public static final int SwipeDrawer_duration_1 = 14;
    public static final int SwipeDrawer_interpolator = 15;
    public static final int SwipeDrawer_leftDragOpen = 16;
    public static final int SwipeDrawer_leftDragRange = 17;
    public static final int SwipeDrawer_leftLayout = 18;
    public static final int SwipeDrawer_leftMode = 19;
    public static final int SwipeDrawer_leftOffset = 20;
    public static final int SwipeDrawer_leftScroll = 21;
    public static final int SwipeDrawer_leftType = 22;
    public static final int SwipeDrawer_mainLayout = 23;
    public static final int SwipeDrawer_mainOpen = 24;
    public static final int SwipeDrawer_mainScroll = 25;
    public static final int SwipeDrawer_mainType = 26;
    public static final int SwipeDrawer_mask = 27;
    public static final int SwipeDrawer_maskClose = 28;
    public static final int SwipeDrawer_maskColor = 29;
    public static final int SwipeDrawer_maxDragSize = 30;
    public static final int SwipeDrawer_mode = 31;
    public static final int SwipeDrawer_open = 32;
    public static final int SwipeDrawer_parentDrawer = 33;
    public static final int SwipeDrawer_rightDragOpen = 34;
    public static final int SwipeDrawer_rightDragRange = 35;
    public static final int SwipeDrawer_rightLayout = 36;
    public static final int SwipeDrawer_rightMode = 37;
    public static final int SwipeDrawer_rightOffset = 38;
    public static final int SwipeDrawer_rightScroll = 39;
    public static final int SwipeDrawer_rightType = 40;
    public static final int SwipeDrawer_scrollOuterDrag = 41;
    public static final int SwipeDrawer_showLayout = 42;
    public static final int SwipeDrawer_shrinkRange = 43;
    public static final int SwipeDrawer_topDragOpen = 44;
    public static final int SwipeDrawer_topDragRange = 45;
    public static final int SwipeDrawer_topLayout = 46;
    public static final int SwipeDrawer_topMode = 47;
    public static final int SwipeDrawer_topOffset = 48;
    public static final int SwipeDrawer_topScroll = 49;
    public static final int SwipeDrawer_topType = 50;
    public static final int SwipeDrawer_turnCancel = 51;
    public static final int[] SwipeDrawer = {
      0x7f040061, 0x7f040064, 0x7f040094, 0x7f040095,
      0x7f040096, 0x7f040097, 0x7f040099, 0x7f04009a,
      0x7f04009d, 0x7f04018e, 0x7f04018f, 0x7f040190,
      0x7f040192, 0x7f040194, 0x7f0401a5, 0x7f040246,
      0x7f0402e0, 0x7f0402e1, 0x7f0402e2, 0x7f0402e3,
      0x7f0402e4, 0x7f0402e5, 0x7f0402e6, 0x7f040307,
      0x7f040308, 0x7f040309, 0x7f04030a, 0x7f04030b,
      0x7f04030c, 0x7f04030d, 0x7f04032f, 0x7f04034d,
      0x7f040394, 0x7f0403a5, 0x7f0403fd, 0x7f0403fe,
      0x7f0403ff, 0x7f040400, 0x7f040401, 0x7f040402,
      0x7f040403, 0x7f04041e, 0x7f04043b, 0x7f040443,
      0x7f040578, 0x7f040579, 0x7f04057a, 0x7f04057b,
      0x7f04057c, 0x7f04057d, 0x7f04057e, 0x7f040596
    };
    public static final int VideoPlay_loadId = 0;
    public static final int VideoPlay_pauseId = 1;
    public static final int VideoPlay_playId = 2;
    public static final int VideoPlay_seekId = 3;
    public static final int[] VideoPlay = {
      0x7f0402fe, 0x7f0403ad, 0x7f0403cf, 0x7f040424
    };
    public static final int WaveSideBarView_sidebar_lazy_respond = 0;
    public static final int WaveSideBarView_sidebar_max_offset = 1;
    public static final int WaveSideBarView_sidebar_position = 2;
    public static final int WaveSideBarView_sidebar_text_alignment = 3;
    public static final int WaveSideBarView_sidebar_text_color = 4;
    public static final int[] WaveSideBarView = {
      0x7f040444, 0x7f040445, 0x7f040446, 0x7f040447,
      0x7f040448
    };
  }

  public static final class xml {
    private xml() {}

    public static final int file_paths = 0x7f140000;
    public static final int network_security_config = 0x7f140002;
    public static final int provider_paths = 0x7f140003;
  }
}
