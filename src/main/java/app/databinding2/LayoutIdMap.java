/*
 * Maps each layout resource id to a tag string of the form "layout/<resource name>_0" and can find
 * the id again from such a tag. A static initializer fills one shared HashMap with 164 entries the
 * first time the class is initialized, so both a direct read of layoutNames and a call to
 * layoutIdFor see the complete table. The forward direction is a plain map get by id. The reverse
 * direction in layoutIdFor scans every entry and compares values, because the map is keyed only by
 * id. No other state is kept.
 */
package app.databinding2;

import com.syleno.mantelematics.R;

import java.util.HashMap;

/**
 * Declared abstract and given only static members, so the class cannot be instantiated itself and
 * all access goes through the class name.
 */
public abstract class LayoutIdMap {

    /**
     * Raw HashMap: keys are Integer objects from autoboxing the int R.layout constants and values
     * are String tags, but reads come back as Object, which is why layoutIdFor casts both. The
     * initial capacity of 164 matches the entry count; HashMap rounds it up to a 256-slot table
     * whose resize threshold at the default 0.75 load factor is 192, so the 164 puts never trigger
     * a rehash. The field is final but the map itself is not, so later put or remove calls from
     * any code change what both lookups return.
     */
    public static final HashMap layoutNames = new HashMap<>(164);

    static {
        // Each put keys by the int layout id and stores "layout/" followed by the resource name
        // and "_0". For example, R.layout.activity_alerts maps to "layout/activity_alerts_0", and
        // layoutIdFor("layout/activity_alerts_0") returns that same id. If two R.layout constants
        // ever held the same value, the later put would overwrite the earlier tag and the map
        // would end with fewer than 164 entries.
        layoutNames.put(R.layout.activity_alerts, "layout/activity_alerts_0");
        layoutNames.put(R.layout.activity_base_graph, "layout/activity_base_graph_0");
        layoutNames.put(R.layout.activity_book_a_service, "layout/activity_book_a_service_0");
        layoutNames.put(R.layout.activity_book_test_drive, "layout/activity_book_test_drive_0");
        layoutNames.put(R.layout.activity_carbon_footprint, "layout/activity_carbon_footprint_0");
        layoutNames.put(R.layout.activity_feed, "layout/activity_feed_0");
        layoutNames.put(R.layout.activity_geo_fences, "layout/activity_geo_fences_0");
        layoutNames.put(R.layout.activity_give_us_feedback, "layout/activity_give_us_feedback_0");
        layoutNames.put(R.layout.activity_home, "layout/activity_home_0");
        layoutNames.put(R.layout.activity_how_to, "layout/activity_how_to_0");
        // Where a put sits in this block has no effect on lookups: HashMap keeps no insertion
        // order, and layoutIdFor walks entries in hash-bucket order rather than in the order
        // written here.
        layoutNames.put(R.layout.activity_obbelor_sms, "layout/activity_obbelor_sms_0");
        layoutNames.put(R.layout.activity_licenses_renewal, "layout/activity_licenses_renewal_0");
        layoutNames.put(R.layout.activity_live_vision, "layout/activity_live_vision_0");
        layoutNames.put(R.layout.activity_logbook, "layout/activity_logbook_0");
        layoutNames.put(R.layout.activity_profile, "layout/activity_profile_0");
        layoutNames.put(R.layout.activity_protector, "layout/activity_protector_0");
        layoutNames.put(R.layout.activity_reports, "layout/activity_reports_0");
        layoutNames.put(R.layout.activity_tour, "layout/activity_tour_0");
        layoutNames.put(R.layout.activity_trips_simulator, "layout/activity_trips_simulator_0");
        layoutNames.put(R.layout.activity_unavailable_service, "layout/activity_unavailable_service_0");
        layoutNames.put(R.layout.activity_vehicle_detail_selection, "layout/activity_vehicle_detail_selection_0");
        layoutNames.put(R.layout.activity_vehicle_group_result, "layout/activity_vehicle_group_result_0");
        // Digits inside a resource name stay in the tag ahead of the suffix, so this tag is
        // "layout/activity_vehicle_home2_0"; the pattern adds only the "layout/" prefix and the
        // trailing "_0".
        layoutNames.put(R.layout.activity_vehicle_home2, "layout/activity_vehicle_home2_0");
        // Tags are built from the resource name alone, so the group a layout's name starts with
        // (activity, bottom_sheet, dialog, fragment, item and so on) carries no meaning in the
        // map, and every entry is looked up the same way.
        layoutNames.put(R.layout.bottom_sheet_image_source_picker, "layout/bottom_sheet_image_source_picker_0");
        layoutNames.put(R.layout.bottom_sheet_map_component_details, "layout/bottom_sheet_map_component_details_0");
        layoutNames.put(R.layout.bottom_sheet_tyre_size_details, "layout/bottom_sheet_tyre_size_details_0");
        layoutNames.put(R.layout.norletro_enable_dialog, "layout/norletro_enable_dialog_0");
        layoutNames.put(R.layout.contact_with_phone_fragment, "layout/contact_with_phone_fragment_0");
        layoutNames.put(R.layout.custom_calendar_spiel, "layout/custom_calendar_spiel_0");
        layoutNames.put(R.layout.custom_vehicle_search, "layout/custom_vehicle_search_0");
        layoutNames.put(R.layout.dialog_barcode_scanner, "layout/dialog_barcode_scanner_0");
        layoutNames.put(R.layout.dialog_check_list, "layout/dialog_check_list_0");
        layoutNames.put(R.layout.dialog_country_selection, "layout/dialog_country_selection_0");
        layoutNames.put(R.layout.dialog_custom, "layout/dialog_custom_0");
        layoutNames.put(R.layout.dialog_custom_map_settings_guide, "layout/dialog_custom_map_settings_guide_0");
        layoutNames.put(R.layout.dialog_force_logout, "layout/dialog_force_logout_0");
        layoutNames.put(R.layout.dialog_general_selection, "layout/dialog_general_selection_0");
        layoutNames.put(R.layout.dialog_language_selection, "layout/dialog_language_selection_0");
        layoutNames.put(R.layout.dialog_login, "layout/dialog_login_0");
        layoutNames.put(R.layout.dialog_map_view, "layout/dialog_map_view_0");
        layoutNames.put(R.layout.dialog_pay_info, "layout/dialog_pay_info_0");
        layoutNames.put(R.layout.dialog_payment, "layout/dialog_payment_0");
        layoutNames.put(R.layout.dialog_progress_bar, "layout/dialog_progress_bar_0");
        layoutNames.put(R.layout.dialog_shell_card, "layout/dialog_shell_card_0");
        layoutNames.put(R.layout.dialog_upload_type_selection, "layout/dialog_upload_type_selection_0");
        layoutNames.put(R.layout.download_dialog_progress_bar, "layout/download_dialog_progress_bar_0");
        layoutNames.put(R.layout.empty_record_state, "layout/empty_record_state_0");
        layoutNames.put(R.layout.footer_alert_adapter, "layout/footer_alert_adapter_0");
        // Every tag ends in "_0", and reverse lookups match the whole string exactly and
        // case-sensitively. As a result, "layout/fragment_about" and "Layout/fragment_about_0"
        // both find nothing, and layoutIdFor returns null.
        layoutNames.put(R.layout.fragment_about, "layout/fragment_about_0");
        layoutNames.put(R.layout.fragment_add_device, "layout/fragment_add_device_0");
        layoutNames.put(R.layout.fragment_add_notes, "layout/fragment_add_notes_0");
        layoutNames.put(R.layout.fragment_book_a_service, "layout/fragment_book_a_service_0");
        layoutNames.put(R.layout.fragment_book_test_drive, "layout/fragment_book_test_drive_0");
        layoutNames.put(R.layout.fragment_bottom_menu_details, "layout/fragment_bottom_menu_details_0");
        layoutNames.put(R.layout.fragment_bottom_menu_maps, "layout/fragment_bottom_menu_maps_0");
        layoutNames.put(R.layout.fragment_camera_list, "layout/fragment_camera_list_0");
        layoutNames.put(R.layout.fragment_car_watch_home, "layout/fragment_car_watch_home_0");
        layoutNames.put(R.layout.fragment_carbon_footprint, "layout/fragment_carbon_footprint_0");
        layoutNames.put(R.layout.fragment_change_password, "layout/fragment_change_password_0");
        layoutNames.put(R.layout.fragment_contact_email_us, "layout/fragment_contact_email_us_0");
        layoutNames.put(R.layout.fragment_dealership_model_picker, "layout/fragment_dealership_model_picker_0");
        layoutNames.put(R.layout.fragment_download_log_book, "layout/fragment_download_log_book_0");
        layoutNames.put(R.layout.fragment_feed, "layout/fragment_feed_0");
        layoutNames.put(R.layout.fragment_feed_archive, "layout/fragment_feed_archive_0");
        layoutNames.put(R.layout.fragment_feedback_survey, "layout/fragment_feedback_survey_0");
        layoutNames.put(R.layout.fragment_forgot_detail_otp, "layout/fragment_forgot_detail_otp_0");
        layoutNames.put(R.layout.fragment_geo_fence_poi_details, "layout/fragment_geo_fence_poi_details_0");
        layoutNames.put(R.layout.fragment_geo_fences, "layout/fragment_geo_fences_0");
        layoutNames.put(R.layout.fragment_get_login_details, "layout/fragment_get_login_details_0");
        layoutNames.put(R.layout.fragment_get_quote, "layout/fragment_get_quote_0");
        layoutNames.put(R.layout.fragment_give_us_feedback, "layout/fragment_give_us_feedback_0");
        // R.layout.fragment_home and R.layout.activity_home are separate keys with separate tags.
        // A tag such as "layout/home_0" therefore matches neither, because a tag must carry the
        // full resource name.
        layoutNames.put(R.layout.fragment_home, "layout/fragment_home_0");
        layoutNames.put(R.layout.fragment_image_tour, "layout/fragment_image_tour_0");
        layoutNames.put(R.layout.fragment_obbelor_vehicle_list, "layout/fragment_obbelor_vehicle_list_0");
        layoutNames.put(R.layout.fragment_landing, "layout/fragment_landing_0");
        layoutNames.put(R.layout.fragment_licenses_renewal_data_confirmation, "layout/fragment_licenses_renewal_data_confirmation_0");
        layoutNames.put(R.layout.fragment_licenses_renewal_licenses, "layout/fragment_licenses_renewal_licenses_0");
        layoutNames.put(R.layout.fragment_licenses_renewal_pay_status, "layout/fragment_licenses_renewal_pay_status_0");
        layoutNames.put(R.layout.fragment_licenses_renewal_reminder, "layout/fragment_licenses_renewal_reminder_0");
        layoutNames.put(R.layout.fragment_licenses_renewal_upload, "layout/fragment_licenses_renewal_upload_0");
        layoutNames.put(R.layout.fragment_licenses_renewal_user_detail, "layout/fragment_licenses_renewal_user_detail_0");
        layoutNames.put(R.layout.fragment_licenses_renewal_vehicle, "layout/fragment_licenses_renewal_vehicle_0");
        layoutNames.put(R.layout.fragment_log_book_status, "layout/fragment_log_book_status_0");
        layoutNames.put(R.layout.fragment_login_new, "layout/fragment_login_new_0");
        layoutNames.put(R.layout.fragment_profile, "layout/fragment_profile_0");
        layoutNames.put(R.layout.fragment_protector, "layout/fragment_protector_0");
        layoutNames.put(R.layout.fragment_protector_details, "layout/fragment_protector_details_0");
        layoutNames.put(R.layout.fragment_province_picker, "layout/fragment_province_picker_0");
        layoutNames.put(R.layout.fragment_reports, "layout/fragment_reports_0");
        layoutNames.put(R.layout.fragment_reset_password, "layout/fragment_reset_password_0");
        layoutNames.put(R.layout.fragment_select_account, "layout/fragment_select_account_0");
        layoutNames.put(R.layout.fragment_sent_success, "layout/fragment_sent_success_0");
        layoutNames.put(R.layout.fragment_service_center_picker, "layout/fragment_service_center_picker_0");
        layoutNames.put(R.layout.fragment_service_type_picker, "layout/fragment_service_type_picker_0");
        layoutNames.put(R.layout.fragment_settings, "layout/fragment_settings_0");
        layoutNames.put(R.layout.fragment_show_username, "layout/fragment_show_username_0");
        layoutNames.put(R.layout.fragment_signup, "layout/fragment_signup_0");
        layoutNames.put(R.layout.fragment_simplelist_picker, "layout/fragment_simplelist_picker_0");
        layoutNames.put(R.layout.fragment_splash_screen, "layout/fragment_splash_screen_0");
        layoutNames.put(R.layout.fragment_start_log_book, "layout/fragment_start_log_book_0");
        layoutNames.put(R.layout.fragment_subscribe_protector, "layout/fragment_subscribe_protector_0");
        layoutNames.put(R.layout.fragment_tour_start, "layout/fragment_tour_start_0");
        layoutNames.put(R.layout.fragment_trips, "layout/fragment_trips_0");
        layoutNames.put(R.layout.fragment_trips_tab, "layout/fragment_trips_tab_0");
        layoutNames.put(R.layout.fragment_vehicle_detail_selection, "layout/fragment_vehicle_detail_selection_0");
        layoutNames.put(R.layout.fragment_vehicle_group, "layout/fragment_vehicle_group_0");
        layoutNames.put(R.layout.fragment_vehicle_list, "layout/fragment_vehicle_list_0");
        layoutNames.put(R.layout.fragment_vehicle_picker, "layout/fragment_vehicle_picker_0");
        layoutNames.put(R.layout.fragment_vehicle_type_picker, "layout/fragment_vehicle_type_picker_0");
        layoutNames.put(R.layout.fragment_vehicles_camera, "layout/fragment_vehicles_camera_0");
        layoutNames.put(R.layout.fragment_webview, "layout/fragment_webview_0");
        layoutNames.put(R.layout.home_bottom_sheet, "layout/home_bottom_sheet_0");
        layoutNames.put(R.layout.obbelor_enable_dialog, "layout/obbelor_enable_dialog_0");
        // All 164 tags differ from one another, since each comes from a distinct R.layout field
        // name. That keeps layoutIdFor's answer unique even though its scan order follows hash
        // buckets rather than this list.
        layoutNames.put(R.layout.item_activity_feed_adapter, "layout/item_activity_feed_adapter_0");
        layoutNames.put(R.layout.item_alert_adapter, "layout/item_alert_adapter_0");
        layoutNames.put(R.layout.item_camera, "layout/item_camera_0");
        layoutNames.put(R.layout.item_norletro, "layout/item_norletro_0");
        layoutNames.put(R.layout.item_country_dialog_adapter, "layout/item_country_dialog_adapter_0");
        layoutNames.put(R.layout.item_country_selection, "layout/item_country_selection_0");
        layoutNames.put(R.layout.item_dealership, "layout/item_dealership_0");
        layoutNames.put(R.layout.item_dealership_model, "layout/item_dealership_model_0");
        layoutNames.put(R.layout.item_esg_vehicle, "layout/item_esg_vehicle_0");
        layoutNames.put(R.layout.item_feedback_single_selection, "layout/item_feedback_single_selection_0");
        layoutNames.put(R.layout.item_for_upload, "layout/item_for_upload_0");
        layoutNames.put(R.layout.item_general_dialog_selection, "layout/item_general_dialog_selection_0");
        layoutNames.put(R.layout.item_generic_view_state_full_height, "layout/item_generic_view_state_full_height_0");
        layoutNames.put(R.layout.item_header, "layout/item_header_0");
        layoutNames.put(R.layout.item_home_vehicle_group_search, "layout/item_home_vehicle_group_search_0");
        layoutNames.put(R.layout.item_home_vehicle_search, "layout/item_home_vehicle_search_0");
        layoutNames.put(R.layout.item_obbelor_list, "layout/item_obbelor_list_0");
        layoutNames.put(R.layout.item_language_selection, "layout/item_language_selection_0");
        layoutNames.put(R.layout.item_license_renewal_license, "layout/item_license_renewal_license_0");
        layoutNames.put(R.layout.item_live_vision, "layout/item_live_vision_0");
        layoutNames.put(R.layout.item_log_book_options, "layout/item_log_book_options_0");
        layoutNames.put(R.layout.item_map_component, "layout/item_map_component_0");
        layoutNames.put(R.layout.item_note_types, "layout/item_note_types_0");
        layoutNames.put(R.layout.item_province, "layout/item_province_0");
        layoutNames.put(R.layout.item_registration_adapter, "layout/item_registration_adapter_0");
        layoutNames.put(R.layout.item_reports_results_adapter, "layout/item_reports_results_adapter_0");
        layoutNames.put(R.layout.item_service, "layout/item_service_0");
        layoutNames.put(R.layout.item_service_center, "layout/item_service_center_0");
        layoutNames.put(R.layout.item_service_page, "layout/item_service_page_0");
        layoutNames.put(R.layout.item_service_type, "layout/item_service_type_0");
        layoutNames.put(R.layout.item_tag_actions, "layout/item_tag_actions_0");
        layoutNames.put(R.layout.item_top_service, "layout/item_top_service_0");
        layoutNames.put(R.layout.item_top_services_page, "layout/item_top_services_page_0");
        layoutNames.put(R.layout.item_trip_adapter, "layout/item_trip_adapter_0");
        layoutNames.put(R.layout.item_trip_list_view, "layout/item_trip_list_view_0");
        layoutNames.put(R.layout.item_trips_day_header, "layout/item_trips_day_header_0");
        layoutNames.put(R.layout.item_trips_vehicle, "layout/item_trips_vehicle_0");
        layoutNames.put(R.layout.item_vehicle, "layout/item_vehicle_0");
        layoutNames.put(R.layout.item_vehicle_detail, "layout/item_vehicle_detail_0");
        layoutNames.put(R.layout.item_vehicle_group_list, "layout/item_vehicle_group_list_0");
        layoutNames.put(R.layout.item_vehicle_list, "layout/item_vehicle_list_0");
        layoutNames.put(R.layout.item_vehicle_type, "layout/item_vehicle_type_0");
        layoutNames.put(R.layout.layout_forgot_details, "layout/layout_forgot_details_0");
        layoutNames.put(R.layout.layout_slider_top_menu, "layout/layout_slider_top_menu_0");
        layoutNames.put(R.layout.map_style_slider, "layout/map_style_slider_0");
        layoutNames.put(R.layout.refresh_spinner_view, "layout/refresh_spinner_view_0");
        layoutNames.put(R.layout.toolbar_layout, "layout/toolbar_layout_0");
        layoutNames.put(R.layout.unavailable_service_fragment, "layout/unavailable_service_fragment_0");
        layoutNames.put(R.layout.view_esg_chart_tooltip, "layout/view_esg_chart_tooltip_0");
        layoutNames.put(R.layout.view_phone_number_selector, "layout/view_phone_number_selector_0");
        // This is the last of the 164 puts. Once the static block finishes, the class is
        // initialized, and the JVM's class-initialization rules make the full map visible to any
        // thread that uses the class afterwards.
        layoutNames.put(R.layout.web_view_fragment, "layout/web_view_fragment_0");
    }

    /**
     * The reverse lookup DataBinderMapperImpl.getLayoutId needs: the layout id whose tag is the given
     * "layout/<name>_0" string, or null when no entry has it.
     */
    public static Integer layoutIdFor(String tag) {
        // A linear scan over all entries, costing up to 164 equals comparisons per call, because a
        // HashMap offers no lookup by value; the first matching entry returns at once. Since the
        // map always holds entries after initialization, the loop body always runs, and calling
        // equals on a null tag throws NullPointerException instead of returning null.
        for (Object entry : layoutNames.entrySet()) {
            // The raw map's entrySet yields plain Object elements, so each one is cast to a
            // wildcard Map.Entry before its key and value can be read.
            java.util.Map.Entry<?, ?> idAndTag = (java.util.Map.Entry<?, ?>) entry;
            // The tag is the receiver of equals and each stored value is a non-null String, so the
            // test is exact string equality; a value of any other type added later would simply
            // not match.
            if (tag.equals(idAndTag.getValue())) {
                // The key is an Integer produced by autoboxing an R.layout int in the static
                // block, so the cast succeeds for every entry put there, and that Integer is
                // returned unchanged.
                return (Integer) idAndTag.getKey();
            }
        }
        // Reached only when no stored value equals the tag, for example "layout/unknown_0". A
        // caller that unboxes the result to int must check for null first, or the unboxing throws.
        return null;
    }
}
