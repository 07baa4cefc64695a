/*
 * Holds integer identifiers for string resources as public constants in the nested StringIds
 * class, so other code can name a resource by field instead of by a bare number. Most fields are
 * set inline, while the service_hcnet_ fields are blank finals assigned in one static initializer,
 * and the two styles behave differently when callers compile against them. Nothing here reads,
 * checks or maps the ids; callers pass a field's value wherever a string id is expected.
 */
package hik.pm.service.resource;

/**
 * @Description: 资源文件id.
 */

public final class ResourceIds {

    /**
     * Static holder for the ids. It declares no constructor, so Java gives it a public default
     * one, though every member is static and an instance carries nothing. Across the class the ids
     * rise in the same order as the field names sort, uppercase before lowercase: the abc_ block
     * is lowest, then search_menu_title, then the service_hcnet_ block, with
     * status_bar_notification_info_overflow highest.
     */
    public static final class StringIds {

        /**
         * Inline-initialized static final ints are compile-time constants, so javac copies their
         * values into any class that uses them; a changed number here reaches those callers only
         * after they are recompiled as well.
         */
        public static final int abc_action_bar_home_description = 2131558400;

        public static final int abc_action_bar_home_description_format = 2131558401;

        public static final int abc_action_bar_home_subtitle_description_format = 2131558402;

        public static final int abc_action_bar_up_description = 2131558403;

        public static final int abc_action_menu_overflow_description = 2131558404;

        public static final int abc_action_mode_done = 2131558405;

        public static final int abc_activity_chooser_view_see_all = 2131558406;

        public static final int abc_activitychooserview_choose_application = 2131558407;

        public static final int abc_capital_off = 2131558408;

        public static final int abc_capital_on = 2131558409;

        /**
         * The abc_ ids run without gaps from 2131558400 to 2131558430, one step per field in name
         * order, 31 fields in all; abc_font_family_body_1_material is the eleventh of them and so
         * gets 2131558410.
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

        /**
         * The search-related abc_ ids follow the font-family ones directly, taking 2131558422
         * through 2131558427 for these six fields.
         */
        public static final int abc_search_hint = 2131558422;

        public static final int abc_searchview_description_clear = 2131558423;

        public static final int abc_searchview_description_query = 2131558424;

        public static final int abc_searchview_description_search = 2131558425;

        public static final int abc_searchview_description_submit = 2131558426;

        public static final int abc_searchview_description_voice = 2131558427;

        public static final int abc_shareactionprovider_share_with = 2131558428;

        public static final int abc_shareactionprovider_share_with_application = 2131558429;

        public static final int abc_toolbar_collapse_description = 2131558430;

        /**
         * Sits alone between the two blocks: 2131559169 is above every abc_ id and below every
         * service_hcnet_ id, which matches where search_ sorts between abc_ and service_.
         */
        public static final int search_menu_title = 2131559169;

        /**
         * Declared without a value, each service_hcnet_ field is a blank final that the static
         * block below must assign exactly once, or compilation fails. Such a field is not a
         * compile-time constant, so callers read it from this class at run time, and that first
         * read triggers initialization of StringIds and runs the static block.
         */
        public static final int service_hcnet_kErrorAlreadyActivate;

        public static final int service_hcnet_kErrorOperNoPermit;

        public static final int service_hcnet_kErrorNoResource;

        public static final int service_hcnet_kErrorReceiveTimeout;

        public static final int service_hcnet_kErrorChannelError;

        public static final int service_hcnet_kErrorNotActivate;

        public static final int service_hcnet_kErrorPasswordError;

        public static final int service_hcnet_kErrorMaxUserNum;

        public static final int service_hcnet_kErrorAPIMax;

        public static final int service_hcnet_kErrorNoEnoughPri;

        public static final int service_hcnet_kErrorNetworkConnectFail;

        public static final int service_hcnet_kErrorNetworkSendError;

        public static final int service_hcnet_kErrorReceiveError;

        public static final int service_hcnet_kErrorDdnsDevOffline;

        public static final int service_hcnet_kErrorDdnsInterError;

        public static final int service_hcnet_kErrorIsCallingNow;

        public static final int service_hcnet_kErrorDetectorRegisteredByOtherZone;

        public static final int service_hcnet_kErrorLockDeviceBusy;

        public static final int service_hcnet_kErrorSameEventType;

        public static final int service_hcnet_kErrorDeviceOffline;

        public static final int service_hcnet_kErrorSystemLocked;

        public static final int service_hcnet_kErrorBypassStatus;

        public static final int service_hcnet_kErrorPublicSubSystemAssociateSelf;

        public static final int service_hcnet_kErrorNoSupport;

        public static final int service_hcnet_kErrorNoCalling;

        public static final int service_hcnet_kErrorProgramModeStatus;

        public static final int service_hcnet_kErrorArmedStatus;

        public static final int service_hcnet_kErrorDetectorInTamper;

        public static final int service_hcnet_kErrorGettingTriggers;

        public static final int service_hcnet_kErrorRegistingModule;

        public static final int service_hcnet_kErrorDetectorDisconnect;

        public static final int service_hcnet_kErrorPwdConflict;

        public static final int service_hcnet_kErrorTransferDataError;

        public static final int service_hcnet_kErrorUnOwned;

        public static final int service_hcnet_kErrorExceedsAssociateSubSystemNum;

        public static final int service_hcnet_kErrorBeAssociatedByPublicSubSystem;

        public static final int service_hcnet_kErrorExpansionBusShortCircuit;

        public static final int service_hcnet_kErrorWalkTestModeStatus;

        public static final int service_hcnet_kErrorDetectorRegisterdByOtherPu;

        public static final int service_hcnet_kErrorSearchingModule;

        public static final int service_hcnet_kErrorOverMaxLink;

        public static final int service_hcnet_kErrorZoneAlarmStatus;

        public static final int service_hcnet_kErrorDeviceNotExist;

        public static final int service_hcnet_kErrorGettingZones;

        public static final int service_hcnet_kErrorNotSupportModModuleAddr;

        public static final int service_hcnet_kErrorNotSupportOperateZone;

        public static final int service_hcnet_kErrorOutdoorCommunication;

        public static final int service_hcnet_kErrorDeviceTimeout;

        public static final int service_hcnet_kErrorUnopenRemoteLockFuncation;

        public static final int service_hcnet_kErrorControlLockFailed;

        public static final int service_hcnet_kErrorRoomNoUndefined;

        public static final int service_hcnet_kErrorCommandTimeout;

        public static final int service_hcnet_kErrorDvrVoiceOpened;

        public static final int service_hcnet_kErrorDisabledModuleStatus;

        public static final int service_hcnet_kErrorZoneFaultStatus;

        public static final int service_hcnet_kErrorNoOperation;

        public static final int service_hcnet_kErrorLockPasswordWrong;

        public static final int service_hcnet_kErrorEzvizTokenInvaild;

        public static final int service_hcnet_kErrorUnregisteredModule;

        /**
         * Set inline like the abc_ fields, so it is a compile-time constant even though it is
         * declared after the blank finals. Its id, 2131559320, is the highest in the class.
         */
        public static final int status_bar_notification_info_overflow = 2131559320;

        static {
            // These assignments run once, when StringIds is first initialized. Each statement only
            // stores a literal, so their order, which differs from the declaration order, has no
            // effect. Together they fill 59 consecutive ids from 2131559256 to 2131559314 with no
            // repeats. In name order service_hcnet_kErrorAPIMax comes first and takes 2131559256,
            // and service_hcnet_kErrorAlreadyActivate follows with 2131559257 because uppercase P
            // sorts before lowercase l.
            service_hcnet_kErrorAlreadyActivate = 2131559257;
            service_hcnet_kErrorOperNoPermit = 2131559294;
            service_hcnet_kErrorNoResource = 2131559289;
            service_hcnet_kErrorReceiveTimeout = 2131559302;
            service_hcnet_kErrorChannelError = 2131559261;
            service_hcnet_kErrorNotActivate = 2131559291;
            service_hcnet_kErrorPasswordError = 2131559297;
            service_hcnet_kErrorMaxUserNum = 2131559283;
            service_hcnet_kErrorAPIMax = 2131559256;
            service_hcnet_kErrorNoEnoughPri = 2131559287;
            service_hcnet_kErrorNetworkConnectFail = 2131559284;
            service_hcnet_kErrorNetworkSendError = 2131559285;
            service_hcnet_kErrorReceiveError = 2131559301;
            service_hcnet_kErrorDdnsDevOffline = 2131559264;
            service_hcnet_kErrorDdnsInterError = 2131559265;
            service_hcnet_kErrorIsCallingNow = 2131559280;
            // A new id in this group needs both a declaration above and an assignment in this
            // block. A number already in use would give two fields the same value, and nothing
            // here checks for that.
            service_hcnet_kErrorDetectorRegisteredByOtherZone = 2131559269;
            service_hcnet_kErrorLockDeviceBusy = 2131559281;
            service_hcnet_kErrorSameEventType = 2131559305;
            service_hcnet_kErrorDeviceOffline = 2131559271;
            service_hcnet_kErrorSystemLocked = 2131559307;
            service_hcnet_kErrorBypassStatus = 2131559260;
            service_hcnet_kErrorPublicSubSystemAssociateSelf = 2131559299;
            service_hcnet_kErrorNoSupport = 2131559290;
            service_hcnet_kErrorNoCalling = 2131559286;
            service_hcnet_kErrorProgramModeStatus = 2131559298;
            service_hcnet_kErrorArmedStatus = 2131559258;
            service_hcnet_kErrorDetectorInTamper = 2131559267;
            service_hcnet_kErrorGettingTriggers = 2131559278;
            service_hcnet_kErrorRegistingModule = 2131559303;
            service_hcnet_kErrorDetectorDisconnect = 2131559266;
            service_hcnet_kErrorPwdConflict = 2131559300;
            service_hcnet_kErrorTransferDataError = 2131559308;
            service_hcnet_kErrorUnOwned = 2131559309;
            service_hcnet_kErrorExceedsAssociateSubSystemNum = 2131559275;
            service_hcnet_kErrorBeAssociatedByPublicSubSystem = 2131559259;
            service_hcnet_kErrorExpansionBusShortCircuit = 2131559276;
            service_hcnet_kErrorWalkTestModeStatus = 2131559312;
            service_hcnet_kErrorDetectorRegisterdByOtherPu = 2131559268;
            service_hcnet_kErrorSearchingModule = 2131559306;
            service_hcnet_kErrorOverMaxLink = 2131559296;
            service_hcnet_kErrorZoneAlarmStatus = 2131559313;
            service_hcnet_kErrorDeviceNotExist = 2131559270;
            service_hcnet_kErrorGettingZones = 2131559279;
            service_hcnet_kErrorNotSupportModModuleAddr = 2131559292;
            service_hcnet_kErrorNotSupportOperateZone = 2131559293;
            service_hcnet_kErrorOutdoorCommunication = 2131559295;
            service_hcnet_kErrorDeviceTimeout = 2131559272;
            service_hcnet_kErrorUnopenRemoteLockFuncation = 2131559310;
            service_hcnet_kErrorControlLockFailed = 2131559263;
            service_hcnet_kErrorRoomNoUndefined = 2131559304;
            service_hcnet_kErrorCommandTimeout = 2131559262;
            service_hcnet_kErrorDvrVoiceOpened = 2131559274;
            service_hcnet_kErrorDisabledModuleStatus = 2131559273;
            service_hcnet_kErrorZoneFaultStatus = 2131559314;
            service_hcnet_kErrorNoOperation = 2131559288;
            service_hcnet_kErrorLockPasswordWrong = 2131559282;
            service_hcnet_kErrorEzvizTokenInvaild = 2131559277;
            // This is the last assignment in the block, but service_hcnet_kErrorZoneFaultStatus
            // holds the highest id of the group, 2131559314, because kErrorZone sorts after
            // kErrorUnregistered.
            service_hcnet_kErrorUnregisteredModule = 2131559311;
        }
    }
}
