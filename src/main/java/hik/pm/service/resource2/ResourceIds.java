/*
 * Holds integer ids for the service layer's string resources as public static final fields of the
 * nested StringIds class. Callers read them as ResourceIds.StringIds.name without creating any
 * object. Most fields get a literal where they are declared, so the compiler copies those values
 * into any code that uses them. The four service_player_ fields are instead assigned in a static
 * block and read from the class at run time. Taken in the listed order, the names follow ASCII
 * order and the values rise strictly, so no two fields share a value.
 */
package hik.pm.service.resource2;

/**
 * 本类维护着service层的资源id
 */
public final class ResourceIds {

    /**
     * service层的String资源id集合.
     */
    public static final class StringIds {

        /**
         * The first run has no gaps. The 32 fields from here through app_name take 0x7f0d0000 to
         * 0x7f0d001f, one step per line, so each field's value is this one plus its position in
         * the run minus one. For example, abc_search_hint is the 23rd field and holds 0x7f0d0016,
         * which is 22 above this one.
         */
        public static final int abc_action_bar_home_description = 0x7f0d0000;
        public static final int abc_action_bar_home_description_format = 0x7f0d0001;
        public static final int abc_action_bar_home_subtitle_description_format = 0x7f0d0002;
        public static final int abc_action_bar_up_description = 0x7f0d0003;
        public static final int abc_action_menu_overflow_description = 0x7f0d0004;
        public static final int abc_action_mode_done = 0x7f0d0005;
        public static final int abc_activity_chooser_view_see_all = 0x7f0d0006;
        public static final int abc_activitychooserview_choose_application = 0x7f0d0007;
        public static final int abc_capital_off = 0x7f0d0008;
        public static final int abc_capital_on = 0x7f0d0009;
        /**
         * The twelve abc_font_family_ fields fill 0x7f0d000a through 0x7f0d0015 in a row: 0x15
         * minus 0x0a is 11, plus one for the first field. Their names sort the way the values
         * rise, so body_1 comes before body_2 and button.
         */
        public static final int abc_font_family_body_1_material = 0x7f0d000a;
        public static final int abc_font_family_body_2_material = 0x7f0d000b;
        public static final int abc_font_family_button_material = 0x7f0d000c;
        public static final int abc_font_family_caption_material = 0x7f0d000d;
        public static final int abc_font_family_display_1_material = 0x7f0d000e;
        public static final int abc_font_family_display_2_material = 0x7f0d000f;
        public static final int abc_font_family_display_3_material = 0x7f0d0010;
        public static final int abc_font_family_display_4_material = 0x7f0d0011;
        public static final int abc_font_family_headline_material = 0x7f0d0012;
        public static final int abc_font_family_menu_material = 0x7f0d0013;
        public static final int abc_font_family_subhead_material = 0x7f0d0014;
        public static final int abc_font_family_title_material = 0x7f0d0015;
        /**
         * abc_search_hint sits just before the abc_searchview_ fields because the underscore
         * (0x5F) sorts below the letter v. The name order stays aligned with the value order here
         * too.
         */
        public static final int abc_search_hint = 0x7f0d0016;
        public static final int abc_searchview_description_clear = 0x7f0d0017;
        public static final int abc_searchview_description_query = 0x7f0d0018;
        public static final int abc_searchview_description_search = 0x7f0d0019;
        public static final int abc_searchview_description_submit = 0x7f0d001a;
        public static final int abc_searchview_description_voice = 0x7f0d001b;
        public static final int abc_shareactionprovider_share_with = 0x7f0d001c;
        public static final int abc_shareactionprovider_share_with_application = 0x7f0d001d;
        public static final int abc_toolbar_collapse_description = 0x7f0d001e;
        /**
         * app_name closes the first run at 0x7f0d001f. The next field does not continue at
         * 0x7f0d0020.
         */
        public static final int app_name = 0x7f0d001f;
        /**
         * search_menu_title jumps to 0x7f0d0301, and the service_ezviz_ run starts at 0x7f0d0307.
         * No field in this class holds 0x7f0d0020 through 0x7f0d0300 or 0x7f0d0302 through
         * 0x7f0d0306. An id in those ranges therefore has no name here and cannot be found by
         * stepping from a neighbour.
         */
        public static final int search_menu_title = 0x7f0d0301;
        /**
         * The service_ezviz_ group is one unbroken run of 81 fields, from 0x7f0d0307 to
         * 0x7f0d0357. The count comes from 0x357 minus 0x307, which is 0x50 or 80, plus one for
         * the first field. Names use ASCII order, with capitals before lower case, so kErrorAPIMax
         * precedes kErrorAccessTokenError.
         */
        public static final int service_ezviz_kErrorAPIMax = 0x7f0d0307;
        public static final int service_ezviz_kErrorAccessTokenError = 0x7f0d0308;
        public static final int service_ezviz_kErrorAlarmMsg = 0x7f0d0309;
        public static final int service_ezviz_kErrorAppkey = 0x7f0d030a;
        public static final int service_ezviz_kErrorAppkeyNotBind = 0x7f0d030b;
        public static final int service_ezviz_kErrorAppkeyNotExist = 0x7f0d030c;
        public static final int service_ezviz_kErrorBindByThirdPart = 0x7f0d030d;
        public static final int service_ezviz_kErrorCameraOffline = 0x7f0d030e;
        public static final int service_ezviz_kErrorChannelNoExist = 0x7f0d030f;
        public static final int service_ezviz_kErrorCloseTerminalToRetry = 0x7f0d0310;
        public static final int service_ezviz_kErrorCloudServe = 0x7f0d0311;
        public static final int service_ezviz_kErrorCodeSign = 0x7f0d0312;
        public static final int service_ezviz_kErrorCodeSignParam = 0x7f0d0313;
        public static final int service_ezviz_kErrorCodeSignTimeOut = 0x7f0d0314;
        public static final int service_ezviz_kErrorData = 0x7f0d0315;
        public static final int service_ezviz_kErrorDeviceAdd = 0x7f0d0316;
        public static final int service_ezviz_kErrorDeviceAlreadyAdded = 0x7f0d0317;
        public static final int service_ezviz_kErrorDeviceCode = 0x7f0d0318;
        public static final int service_ezviz_kErrorDeviceExist = 0x7f0d0319;
        public static final int service_ezviz_kErrorDeviceNotExist = 0x7f0d031a;
        public static final int service_ezviz_kErrorDeviceOffline = 0x7f0d031b;
        public static final int service_ezviz_kErrorDeviceTimeout = 0x7f0d031c;
        public static final int service_ezviz_kErrorEmptyMehtod = 0x7f0d031d;
        public static final int service_ezviz_kErrorFeatureCode = 0x7f0d031e;
        public static final int service_ezviz_kErrorFloorLimit = 0x7f0d031f;
        public static final int service_ezviz_kErrorFormating = 0x7f0d0320;
        public static final int service_ezviz_kErrorFrequentRequest = 0x7f0d0321;
        public static final int service_ezviz_kErrorInvalidParams = 0x7f0d0322;
        public static final int service_ezviz_kErrorIp = 0x7f0d0323;
        public static final int service_ezviz_kErrorLeaveMsg = 0x7f0d0324;
        public static final int service_ezviz_kErrorLeftLimit = 0x7f0d0325;
        public static final int service_ezviz_kErrorLowSDK = 0x7f0d0326;
        public static final int service_ezviz_kErrorMultipleTalkAtSameTime = 0x7f0d0327;
        public static final int service_ezviz_kErrorNet = 0x7f0d0328;
        public static final int service_ezviz_kErrorNoChannel = 0x7f0d0329;
        public static final int service_ezviz_kErrorNoClound = 0x7f0d032a;
        public static final int service_ezviz_kErrorNoInvited = 0x7f0d032b;
        public static final int service_ezviz_kErrorNoPermission = 0x7f0d032c;
        public static final int service_ezviz_kErrorNoSupport = 0x7f0d032d;
        public static final int service_ezviz_kErrorNoVideo = 0x7f0d032e;
        public static final int service_ezviz_kErrorOfflineAddBySelf = 0x7f0d032f;
        public static final int service_ezviz_kErrorOfflineAdded = 0x7f0d0330;
        public static final int service_ezviz_kErrorOfflineUnAdded = 0x7f0d0331;
        public static final int service_ezviz_kErrorOnlineAddBySelf = 0x7f0d0332;
        public static final int service_ezviz_kErrorOnlineAdded = 0x7f0d0333;
        public static final int service_ezviz_kErrorOnlineUnAdded = 0x7f0d0334;
        public static final int service_ezviz_kErrorOperationFail = 0x7f0d0335;
        public static final int service_ezviz_kErrorParam = 0x7f0d0336;
        public static final int service_ezviz_kErrorParseCallback = 0x7f0d0337;
        public static final int service_ezviz_kErrorPassAim = 0x7f0d0338;
        public static final int service_ezviz_kErrorPassFail = 0x7f0d0339;
        public static final int service_ezviz_kErrorPassPauseAppkey = 0x7f0d033a;
        public static final int service_ezviz_kErrorPassPermission = 0x7f0d033b;
        public static final int service_ezviz_kErrorPassStopAppkey = 0x7f0d033c;
        public static final int service_ezviz_kErrorPassword = 0x7f0d033d;
        public static final int service_ezviz_kErrorPtzCommodNotSupport = 0x7f0d033e;
        public static final int service_ezviz_kErrorPtzFail = 0x7f0d033f;
        public static final int service_ezviz_kErrorPtzNoPermission = 0x7f0d0340;
        public static final int service_ezviz_kErrorPtzResetting = 0x7f0d0341;
        public static final int service_ezviz_kErrorRightLimit = 0x7f0d0342;
        public static final int service_ezviz_kErrorSDKSecurity = 0x7f0d0343;
        public static final int service_ezviz_kErrorSerialNo = 0x7f0d0344;
        public static final int service_ezviz_kErrorServer = 0x7f0d0345;
        public static final int service_ezviz_kErrorShare = 0x7f0d0346;
        public static final int service_ezviz_kErrorShareToSelf = 0x7f0d0347;
        public static final int service_ezviz_kErrorSubAccountAdd = 0x7f0d0348;
        public static final int service_ezviz_kErrorTicket = 0x7f0d0349;
        public static final int service_ezviz_kErrorTokenErrorWithAppKey = 0x7f0d034a;
        public static final int service_ezviz_kErrorTokenTimeout = 0x7f0d034b;
        public static final int service_ezviz_kErrorUnOwned = 0x7f0d034c;
        public static final int service_ezviz_kErrorUnsupportPtz = 0x7f0d034d;
        public static final int service_ezviz_kErrorUpperLimit = 0x7f0d034e;
        public static final int service_ezviz_kErrorUserNotExist = 0x7f0d034f;
        public static final int service_ezviz_kErrorUserNotOwnVideo = 0x7f0d0350;
        /**
         * The kStreamError fields continue the same run right after the kError ones, from
         * 0x7f0d0351 to 0x7f0d0357. They do not start a separate block. The capital S sorts after
         * E, which puts them last in the group.
         */
        public static final int service_ezviz_kStreamErrorDvrVoiceOpened = 0x7f0d0351;
        public static final int service_ezviz_kStreamErrorGetStreamTimeout = 0x7f0d0352;
        public static final int service_ezviz_kStreamErrorNoRecordFile = 0x7f0d0353;
        public static final int service_ezviz_kStreamErrorNoVideoSource = 0x7f0d0354;
        public static final int service_ezviz_kStreamErrorOverMaxLink = 0x7f0d0355;
        public static final int service_ezviz_kStreamErrorSessionNotExist = 0x7f0d0356;
        public static final int service_ezviz_kStreamErrorTokenNoPermission = 0x7f0d0357;
        /**
         * The service_hcnet_ group starts at the next value, 0x7f0d0358, and runs without gaps to
         * 0x7f0d0392. That makes 59 fields: 0x392 minus 0x358 is 0x3a, which is 58, plus one.
         */
        public static final int service_hcnet_kErrorAPIMax = 0x7f0d0358;
        public static final int service_hcnet_kErrorAlreadyActivate = 0x7f0d0359;
        public static final int service_hcnet_kErrorArmedStatus = 0x7f0d035a;
        public static final int service_hcnet_kErrorBeAssociatedByPublicSubSystem = 0x7f0d035b;
        public static final int service_hcnet_kErrorBypassStatus = 0x7f0d035c;
        public static final int service_hcnet_kErrorChannelError = 0x7f0d035d;
        public static final int service_hcnet_kErrorCommandTimeout = 0x7f0d035e;
        public static final int service_hcnet_kErrorControlLockFailed = 0x7f0d035f;
        public static final int service_hcnet_kErrorDdnsDevOffline = 0x7f0d0360;
        public static final int service_hcnet_kErrorDdnsInterError = 0x7f0d0361;
        public static final int service_hcnet_kErrorDetectorDisconnect = 0x7f0d0362;
        public static final int service_hcnet_kErrorDetectorInTamper = 0x7f0d0363;
        public static final int service_hcnet_kErrorDetectorRegisterdByOtherPu = 0x7f0d0364;
        public static final int service_hcnet_kErrorDetectorRegisteredByOtherZone = 0x7f0d0365;
        public static final int service_hcnet_kErrorDeviceNotExist = 0x7f0d0366;
        /**
         * kErrorDeviceOffline, kErrorAPIMax, kErrorUnOwned and several other suffixes appear in
         * both the service_ezviz_ and service_hcnet_ groups, but each copy has its own value. For
         * example, the ezviz kErrorDeviceOffline is 0x7f0d031b and the hcnet one is 0x7f0d0367. An
         * id from one group therefore never equals its namesake in the other.
         */
        public static final int service_hcnet_kErrorDeviceOffline = 0x7f0d0367;
        public static final int service_hcnet_kErrorDeviceTimeout = 0x7f0d0368;
        public static final int service_hcnet_kErrorDisabledModuleStatus = 0x7f0d0369;
        public static final int service_hcnet_kErrorDvrVoiceOpened = 0x7f0d036a;
        public static final int service_hcnet_kErrorExceedsAssociateSubSystemNum = 0x7f0d036b;
        public static final int service_hcnet_kErrorExpansionBusShortCircuit = 0x7f0d036c;
        public static final int service_hcnet_kErrorEzvizTokenInvaild = 0x7f0d036d;
        public static final int service_hcnet_kErrorGettingTriggers = 0x7f0d036e;
        public static final int service_hcnet_kErrorGettingZones = 0x7f0d036f;
        public static final int service_hcnet_kErrorIsCallingNow = 0x7f0d0370;
        public static final int service_hcnet_kErrorLockDeviceBusy = 0x7f0d0371;
        public static final int service_hcnet_kErrorLockPasswordWrong = 0x7f0d0372;
        public static final int service_hcnet_kErrorMaxUserNum = 0x7f0d0373;
        public static final int service_hcnet_kErrorNetworkConnectFail = 0x7f0d0374;
        public static final int service_hcnet_kErrorNetworkSendError = 0x7f0d0375;
        public static final int service_hcnet_kErrorNoCalling = 0x7f0d0376;
        public static final int service_hcnet_kErrorNoEnoughPri = 0x7f0d0377;
        public static final int service_hcnet_kErrorNoOperation = 0x7f0d0378;
        public static final int service_hcnet_kErrorNoResource = 0x7f0d0379;
        public static final int service_hcnet_kErrorNoSupport = 0x7f0d037a;
        public static final int service_hcnet_kErrorNotActivate = 0x7f0d037b;
        public static final int service_hcnet_kErrorNotSupportModModuleAddr = 0x7f0d037c;
        public static final int service_hcnet_kErrorNotSupportOperateZone = 0x7f0d037d;
        public static final int service_hcnet_kErrorOperNoPermit = 0x7f0d037e;
        public static final int service_hcnet_kErrorOutdoorCommunication = 0x7f0d037f;
        public static final int service_hcnet_kErrorOverMaxLink = 0x7f0d0380;
        public static final int service_hcnet_kErrorPasswordError = 0x7f0d0381;
        public static final int service_hcnet_kErrorProgramModeStatus = 0x7f0d0382;
        public static final int service_hcnet_kErrorPublicSubSystemAssociateSelf = 0x7f0d0383;
        public static final int service_hcnet_kErrorPwdConflict = 0x7f0d0384;
        public static final int service_hcnet_kErrorReceiveError = 0x7f0d0385;
        public static final int service_hcnet_kErrorReceiveTimeout = 0x7f0d0386;
        public static final int service_hcnet_kErrorRegistingModule = 0x7f0d0387;
        public static final int service_hcnet_kErrorRoomNoUndefined = 0x7f0d0388;
        public static final int service_hcnet_kErrorSameEventType = 0x7f0d0389;
        public static final int service_hcnet_kErrorSearchingModule = 0x7f0d038a;
        public static final int service_hcnet_kErrorSystemLocked = 0x7f0d038b;
        public static final int service_hcnet_kErrorTransferDataError = 0x7f0d038c;
        public static final int service_hcnet_kErrorUnOwned = 0x7f0d038d;
        public static final int service_hcnet_kErrorUnopenRemoteLockFuncation = 0x7f0d038e;
        public static final int service_hcnet_kErrorUnregisteredModule = 0x7f0d038f;
        public static final int service_hcnet_kErrorWalkTestModeStatus = 0x7f0d0390;
        public static final int service_hcnet_kErrorZoneAlarmStatus = 0x7f0d0391;
        public static final int service_hcnet_kErrorZoneFaultStatus = 0x7f0d0392;
        /**
         * These four fields are blank finals. Java requires each to be assigned exactly once in a
         * static initializer of StringIds, and the block below does this. Because they have no
         * constant initializer, they are not compile-time constants. Code that uses them reads
         * StringIds at run time, and the first such read triggers the initialization of StringIds.
         * They also cannot serve as case labels in a switch.
         */
        public static final int service_player_kErrorGetStreamTimeOut;
        public static final int service_player_kErrorRecordSaveFileFailed;
        public static final int service_player_kErrorRecordSpaceFull;
        public static final int service_player_kErrorSdcardDisable;
        /**
         * This field takes 0x7f0d0397, one above the highest value the static block assigns
         * (0x7f0d0396). The run from 0x7f0d0307 to here is unbroken only because that block fills
         * 0x7f0d0393 through 0x7f0d0396.
         */
        public static final int service_playersdk_kErrorHardDecodeNotSupportOperation = 0x7f0d0397;
        /**
         * status_bar_notification_info_overflow holds the largest value in the class, 0x7f0d0398,
         * and also sorts last by name. The single run that began at 0x7f0d0307 ends here at 146
         * fields: 0x398 minus 0x307 is 0x91, which is 145, plus one.
         */
        public static final int status_bar_notification_info_overflow = 0x7f0d0398;

        static {
            // The block runs once, when StringIds is initialized. It fills the four blank finals
            // with the consecutive values 0x7f0d0393 to 0x7f0d0396, which sit between the last
            // service_hcnet_ field and the service_playersdk_ field. If a field were left
            // unassigned or assigned twice, the class would not compile.
            service_player_kErrorGetStreamTimeOut = 0x7f0d0393;
            service_player_kErrorRecordSaveFileFailed = 0x7f0d0394;
            service_player_kErrorRecordSpaceFull = 0x7f0d0395;
            // service_player_kErrorSdcardDisable gets 0x7f0d0396, the last of the four. The
            // assignments go in declaration order, but Java does not require that order, since
            // each targets a different field.
            service_player_kErrorSdcardDisable = 0x7f0d0396;
        }
    }

}
