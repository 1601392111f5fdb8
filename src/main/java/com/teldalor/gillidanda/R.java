package com.teldalor.gillidanda;

public final class R {
    public static final class attr {
        public static final int AppsOnGo_GilliDanda_Android=0x7f010000;
        public static final int Banner=0x7f010001;
        public static final int adAlignment=0x7f010002;
        public static final int refreshInterval=0x7f010003;
        public static final int age=0x7f010004;
        public static final int gender=0x7f010005;
        public static final int keywords=0x7f010006;
        public static final int requiredAdHeight=0x7f010008;
        public static final int requiredAdWidth=0x7f010007;
        public static final int optionalAdHeight=0x7f01000a;
        public static final int optionalAdWidth=0x7f010009;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int teldalor=0x7f020001;
    }
    public static final class id {
        public static final int Banner=0x7f050000;
        public static final int Interstitial=0x7f050002;
        public static final int Rectangle=0x7f050003;
        public static final int TOP_CENTER=0x7f050005;
        public static final int TOP_LEFT=0x7f050004;
        public static final int TOP_RIGHT=0x7f050006;
        public static final int Text=0x7f050001;
        public static final int appsongo=0x7f05000e;
        public static final int linearLayout=0x7f05000d;
        public static final int BOTTOM_LEFT=0x7f050007;
        public static final int BOTTOM_CENTER=0x7f050008;
        public static final int BOTTOM_RIGHT=0x7f050009;
        public static final int CENTER=0x7f05000b;
        public static final int CENTER_LEFT=0x7f05000a;
        public static final int CENTER_RIGHT=0x7f05000c;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class raw {
        public static final int bubblepower=0x7f040000;
        public static final int explosion=0x7f040001;
        public static final int gamebg=0x7f040002;
        public static final int hit=0x7f040003;
        public static final int levelsbg=0x7f040004;
        public static final int loose=0x7f040005;
        public static final int skyobject=0x7f040006;
        public static final int won=0x7f040007;
    }
    public static final class string {
        public static final int action_settings=0x7f070001;
        public static final int app_name=0x7f070000;
        public static final int hello_world=0x7f070002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int noAnimTheme=0x7f080002;
    }
    public static final class styleable {
        /** Attributes that can be set on an {@link com.inneractive.api.ads.InneractiveAd} view.
        */
        public static final int[] com_inneractive_api_ads_InneractiveAd = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a
        };
        public static final int com_inneractive_api_ads_InneractiveAd_AppsOnGo_GilliDanda_Android = 0;
        public static final int com_inneractive_api_ads_InneractiveAd_Banner = 1;
        public static final int com_inneractive_api_ads_InneractiveAd_adAlignment = 2;
        public static final int com_inneractive_api_ads_InneractiveAd_age = 4;
        public static final int com_inneractive_api_ads_InneractiveAd_gender = 5;
        public static final int com_inneractive_api_ads_InneractiveAd_keywords = 6;
        public static final int com_inneractive_api_ads_InneractiveAd_optionalAdHeight = 10;
        public static final int com_inneractive_api_ads_InneractiveAd_optionalAdWidth = 9;
        public static final int com_inneractive_api_ads_InneractiveAd_refreshInterval = 3;
        public static final int com_inneractive_api_ads_InneractiveAd_requiredAdHeight = 8;
        public static final int com_inneractive_api_ads_InneractiveAd_requiredAdWidth = 7;
    }
}
