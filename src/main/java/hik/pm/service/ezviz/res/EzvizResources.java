/*
 * Collects the integer id constants that Ezviz service code uses to pick its messages in the
 * nested EzvizStringIds class, mostly one id for each error or stream error case. Every field is a
 * compile-time constant, and there is no shared state and no call order. Java inlines these values
 * into the classes that read them, so callers must be recompiled after a value changes. Many of
 * the generic entries repeat names and values from AppResources.StringIds.
 */
package hik.pm.service.ezviz.res;

/**
 * ClassName : EzvizResources
 * Description : 萤石服务资源id集合
 */
public final class EzvizResources {

    /**
     * Holds every id; fields are read statically as EzvizResources.EzvizStringIds.name and no
     * instance is needed.
     */
    public static final class EzvizStringIds {
        /**
         * app_name takes 2131558431, one above the last abc_ value 2131558430, and has no
         * counterpart in AppResources.StringIds.
         */
        public static final int app_name = 2131558431;
        /**
         * These entries and the abc_capital pair below carry the same numbers as in
         * AppResources.StringIds, so an id is equal whichever class a caller reads it from.
         */
        public static final int status_bar_notification_info_overflow = 2131559320;
        public static final int search_menu_title = 2131559169;

        public static final int abc_capital_off = 2131558408;

        public static final int abc_capital_on = 2131558409;

        /**
         * The service_ezviz_kError ids span 2131559175 to 2131559248, and their values rise with
         * the names in character-code order, capitals first: kErrorAPIMax is 2131559175 and
         * kErrorAccessTokenError is 2131559176. The fields here are listed in a different order,
         * so find a value by its name, not by its position in the list.
         */
        public static final int service_ezviz_kErrorCloseTerminalToRetry = 2131559184;

        public static final int service_ezviz_kErrorAccessTokenError = 2131559176;

        public static final int service_ezviz_kErrorInvalidParams = 2131559202;

        public static final int service_ezviz_kErrorFrequentRequest = 2131559201;

        public static final int service_ezviz_kErrorAPIMax = 2131559175;

        public static final int service_ezviz_kErrorOnlineAddBySelf = 2131559218;

        public static final int service_ezviz_kErrorOfflineAddBySelf = 2131559215;

        public static final int service_ezviz_kErrorOfflineAdded = 2131559216;

        public static final int service_ezviz_kErrorOnlineAdded = 2131559219;

        public static final int service_ezviz_kErrorOfflineUnAdded = 2131559217;

        public static final int service_ezviz_kErrorOnlineUnAdded = 2131559220;

        public static final int service_ezviz_kErrorDeviceNotExist = 2131559194;

        public static final int service_ezviz_kErrorNoPermission = 2131559212;

        public static final int service_ezviz_kErrorUserNotExist = 2131559247;

        public static final int service_ezviz_kErrorServer = 2131559237;

        public static final int service_ezviz_kErrorSDKSecurity = 2131559235;

        public static final int service_ezviz_kErrorNoInvited = 2131559211;

        public static final int service_ezviz_kErrorTicket = 2131559241;

        public static final int service_ezviz_kErrorDeviceExist = 2131559193;

        public static final int service_ezviz_kErrorShare = 2131559238;

        public static final int service_ezviz_kErrorDeviceAdd = 2131559190;

        public static final int service_ezviz_kErrorShareToSelf = 2131559239;

        public static final int service_ezviz_kErrorUserNotOwnVideo = 2131559248;

        public static final int service_ezviz_kErrorParam = 2131559222;

        public static final int service_ezviz_kErrorNet = 2131559208;

        public static final int service_ezviz_kErrorChannelNoExist = 2131559183;

        public static final int service_ezviz_kErrorDeviceAlreadyAdded = 2131559191;

        public static final int service_ezviz_kErrorDeviceOffline = 2131559195;

        public static final int service_ezviz_kErrorSubAccountAdd = 2131559240;

        /**
         * kErrorTokenErrorWithAppKey at 2131559242 and kErrorTokenTimeout at 2131559243 are
         * neighbours, while kErrorAccessTokenError sits far off at 2131559176, because the numbers
         * follow the full name and not the topic.
         */
        public static final int service_ezviz_kErrorTokenErrorWithAppKey = 2131559242;

        public static final int service_ezviz_kErrorPtzFail = 2131559231;

        public static final int service_ezviz_kErrorAlarmMsg = 2131559177;

        public static final int service_ezviz_kErrorLeaveMsg = 2131559204;

        public static final int service_ezviz_kErrorPtzResetting = 2131559233;

        public static final int service_ezviz_kErrorLowSDK = 2131559206;

        public static final int service_ezviz_kErrorNoVideo = 2131559214;

        public static final int service_ezviz_kErrorDeviceTimeout = 2131559196;

        public static final int service_ezviz_kErrorSerialNo = 2131559236;

        public static final int service_ezviz_kErrorDeviceCode = 2131559192;

        public static final int service_ezviz_kErrorEmptyMehtod = 2131559197;

        public static final int service_ezviz_kErrorCodeSign = 2131559186;

        public static final int service_ezviz_kErrorCodeSignParam = 2131559187;

        public static final int service_ezviz_kErrorCodeSignTimeOut = 2131559188;

        public static final int service_ezviz_kErrorPassAim = 2131559224;

        public static final int service_ezviz_kErrorPassFail = 2131559225;

        public static final int service_ezviz_kErrorPassPermission = 2131559227;

        public static final int service_ezviz_kErrorPassPauseAppkey = 2131559226;

        public static final int service_ezviz_kErrorPassStopAppkey = 2131559228;

        public static final int service_ezviz_kErrorPassword = 2131559229;

        public static final int service_ezviz_kErrorCloudServe = 2131559185;

        public static final int service_ezviz_kErrorIp = 2131559203;

        public static final int service_ezviz_kErrorTokenTimeout = 2131559243;

        public static final int service_ezviz_kErrorAppkey = 2131559178;

        public static final int service_ezviz_kErrorAppkeyNotExist = 2131559180;

        public static final int service_ezviz_kErrorAppkeyNotBind = 2131559179;

        /**
         * kErrorPtzNoPermission at 2131559232 is a separate id from kErrorNoPermission at
         * 2131559212, so the message a caller gets depends on which of the two constants it reads.
         */
        public static final int service_ezviz_kErrorPtzNoPermission = 2131559232;

        public static final int service_ezviz_kErrorOperationFail = 2131559221;

        public static final int service_ezviz_kErrorFeatureCode = 2131559198;

        public static final int service_ezviz_kErrorUpperLimit = 2131559246;

        public static final int service_ezviz_kErrorFormating = 2131559200;

        public static final int service_ezviz_kErrorUnsupportPtz = 2131559245;

        public static final int service_ezviz_kErrorNoChannel = 2131559209;

        public static final int service_ezviz_kErrorBindByThirdPart = 2131559181;

        public static final int service_ezviz_kErrorCameraOffline = 2131559182;

        public static final int service_ezviz_kErrorNoSupport = 2131559213;

        public static final int service_ezviz_kErrorData = 2131559189;

        public static final int service_ezviz_kErrorRightLimit = 2131559234;

        public static final int service_ezviz_kErrorLeftLimit = 2131559205;

        public static final int service_ezviz_kErrorMultipleTalkAtSameTime = 2131559207;

        public static final int service_ezviz_kErrorPtzCommodNotSupport = 2131559230;

        public static final int service_ezviz_kErrorFloorLimit = 2131559199;

        public static final int service_ezviz_kErrorUnOwned = 2131559244;

        public static final int service_ezviz_kErrorNoClound = 2131559210;

        /**
         * kErrorParseCallback at 2131559223 falls between kErrorParam at 2131559222 and
         * kErrorPassAim at 2131559224, as the name order predicts.
         */
        public static final int service_ezviz_kErrorParseCallback = 2131559223;


        /**
         * The kStreamError ids follow straight after the kError block and run from 2131559249 to
         * 2131559255 in the same name order, so kStreamErrorDvrVoiceOpened is 2131559249 and
         * kStreamErrorTokenNoPermission is 2131559255.
         */
        public static final int service_ezviz_kStreamErrorSessionNotExist = 2131559254;

        public static final int service_ezviz_kStreamErrorOverMaxLink = 2131559253;

        public static final int service_ezviz_kStreamErrorTokenNoPermission = 2131559255;

        public static final int service_ezviz_kStreamErrorNoVideoSource = 2131559252;

        public static final int service_ezviz_kStreamErrorDvrVoiceOpened = 2131559249;

        public static final int service_ezviz_kStreamErrorNoRecordFile = 2131559251;

        public static final int service_ezviz_kStreamErrorGetStreamTimeout = 2131559250;

        /**
         * The abc_ entries from here on repeat AppResources.StringIds name for name and value for
         * value, from 2131558400 to 2131558430, with 2131558408 and 2131558409 held by the
         * abc_capital pair above. A value changed in only one class makes the two holders
         * disagree.
         */
        public static final int abc_action_bar_home_description = 2131558400;

        public static final int abc_action_bar_home_description_format = 2131558401;

        public static final int abc_action_bar_home_subtitle_description_format = 2131558402;

        public static final int abc_action_bar_up_description = 2131558403;

        public static final int abc_action_menu_overflow_description = 2131558404;

        public static final int abc_action_mode_done = 2131558405;

        public static final int abc_activity_chooser_view_see_all = 2131558406;

        public static final int abc_activitychooserview_choose_application = 2131558407;

        /**
         * Each font family id is one more than the one before, from body_1 at 2131558410 to title
         * at 2131558421.
         */
        public static final int abc_font_family_body_1_material = 2131558410;

        public static final int abc_font_family_body_2_material = 2131558411;

        public static final int abc_font_family_button_material = 2131558412;

        public static final int abc_font_family_caption_material = 2131558413;

        public static final int abc_font_family_display_1_material = 2131558414;

        public static final int abc_font_family_display_2_material = 2131558415;

        public static final int abc_font_family_display_3_material = 2131558416;

        public static final int abc_font_family_display_4_material = 2131558417;

        public static final int abc_font_family_headline_material = 2131558418;

        public static final int abc_font_family_menu_material = 2131558419;

        public static final int abc_font_family_subhead_material = 2131558420;

        public static final int abc_font_family_title_material = 2131558421;

        public static final int abc_search_hint = 2131558422;

        /**
         * The five searchview description ids take the consecutive values 2131558423 to
         * 2131558427, right after abc_search_hint at 2131558422.
         */
        public static final int abc_searchview_description_clear = 2131558423;

        public static final int abc_searchview_description_query = 2131558424;

        public static final int abc_searchview_description_search = 2131558425;

        public static final int abc_searchview_description_submit = 2131558426;

        public static final int abc_searchview_description_voice = 2131558427;

        public static final int abc_shareactionprovider_share_with = 2131558428;

        public static final int abc_shareactionprovider_share_with_application = 2131558429;

        /**
         * This is the highest abc_ value, 2131558430, one below app_name at 2131558431.
         */
        public static final int abc_toolbar_collapse_description = 2131558430;
    }
}
