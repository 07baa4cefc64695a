/*
 * Groups integer id constants under the nested StringIds class so that other code can refer to a
 * string resource by a named field instead of a literal number. The class holds no state and no
 * methods. Each field is a compile-time constant, so Java copies its value into every class that
 * reads it, and a changed value reaches those callers only after they are recompiled.
 */
package hik.pm.service.appres;

/**
 * ClassName : AppResources
 * Description : App资源id集合
 */
public final class AppResources {

    /**
     * Holds the string ids; every field is public static final int and is read as
     * AppResources.StringIds.name without creating any object.
     */
    public static final class StringIds {
        /**
         * The same name carries the same value in EzvizResources.EzvizStringIds, so reading this
         * id through either class gives one number; editing only one copy breaks that match.
         */
        public static final int status_bar_notification_info_overflow = 2131559320;
        public static final int search_menu_title = 2131559169;

        // resource id for error info in player sdk return code
        public static final int service_playersdk_kErrorHardDecodeNotSupportOperation = 2131559319;

        /**
         * abc_capital_off and abc_capital_on take 2131558408 and 2131558409, the two values
         * between abc_activitychooserview_choose_application at 2131558407 and
         * abc_font_family_body_1_material at 2131558410, so the abc_ block runs without gaps from
         * 2131558400 to 2131558430.
         */
        public static final int abc_capital_off = 2131558408;

        public static final int abc_capital_on = 2131558409;

        // resource id for strings
        public static final int abc_action_bar_home_description = 2131558400;
        public static final int abc_action_bar_home_description_format = 2131558401;
        public static final int abc_action_bar_home_subtitle_description_format = 2131558402;
        public static final int abc_action_bar_up_description = 2131558403;
        public static final int abc_action_menu_overflow_description = 2131558404;
        public static final int abc_action_mode_done = 2131558405;
        public static final int abc_activity_chooser_view_see_all = 2131558406;
        public static final int abc_activitychooserview_choose_application = 2131558407;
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
        public static final int abc_searchview_description_clear = 2131558423;
        public static final int abc_searchview_description_query = 2131558424;
        public static final int abc_searchview_description_search = 2131558425;
        public static final int abc_searchview_description_submit = 2131558426;
        public static final int abc_searchview_description_voice = 2131558427;
        public static final int abc_shareactionprovider_share_with = 2131558428;
        public static final int abc_shareactionprovider_share_with_application = 2131558429;
        public static final int abc_toolbar_collapse_description = 2131558430;
    }
}
