/*
 * Maps inflated layouts to their binding classes for the data binding framework. A static table
 * turns each known layout id into a dense code from 1 to 164. getDataBinder(View, int) reads the
 * root view's tag, checks it against the one tag string expected for that code and constructs the
 * matching binding, passing codes 101 to 150 and 151 to 164 to two static helpers.
 * getDataBinder(View[], int) serves only the one layout bound from several roots, getLayoutId maps
 * a tag back to a layout id, and collectDependencies lists the other mappers used for layouts not
 * in this table.
 */
package com.syleno.enduser;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

import app.databinding.FeedbackSurveyBinding;
import app.databinding.ChangePasswordBinding;
import app.databinding.TripsHomeFragmentBinding;
import app.databinding.CameraItemBinding;
import app.databinding.VehicleInhibitBinding;
import app.databinding.ServiceTypeItemBinding;
import app.databinding.LoginBinding;
import app.databinding.LogBookDownloadBinding;
import app.databinding.ActivationDialogBinding;
import app.databinding.MapDialogBinding;
import app.databinding.BookTestDriveFragmentBinding;
import app.databinding.LicensesRenewalPayStatusBindingImpl;
import app.databinding.AlertsScreenBindingImpl;
import app.databinding.OtpScreenBinding;
import app.databinding.SelectAccountBinding;
import app.databinding.TripListBinding;
import app.databinding.IgnitionItemBinding;
import app.databinding.LanguageItemBinding;
import app.databinding.VehicleDetailItemBinding;
import app.databinding.HomeDashboardBinding;
import app.databinding.ProfileHostFragmentBinding;
import app.databinding.UpdatePhoneNumberBinding;
import app.databinding.DuePaymentInfoBinding;
import app.databinding.VehicleDetailsBinding;
import app.databinding.BookServiceFragBinding;
import app.databinding.CountryItemBinding;
import app.databinding.FragmentContainerBinding2;
import app.databinding.GeofencePoiDetailsBinding;
import app.databinding.SentSuccessBinding;
import app.databinding.VehicleDetailSelectionBinding;
import app.databinding.LicenseCardBinding;
import app.databinding.ServiceItemBinding;
import app.databinding.MapTypeBinding;
import app.databinding.ProtectorHostBinding;
import app.databinding.CustomCalendarBinding;
import app.databinding.PaymentNoticeBinding;
import app.databinding.LicRenUploadFragmentBinding;
import app.databinding.CountryItemBinding2;
import app.databinding.ToolbarContainerBinding2;
import app.databinding.MapSettingsBinding;
import app.databinding.GeoFencesPoisFragmentBinding;
import app.databinding.ServiceCenterBinding;
import app.databinding.VehicleGroupsBinding;
import app.databinding.DealershipBinding;
import app.databinding.CameraListItemBinding;
import app.databinding.VehicleListBinding;
import app.databinding.RefreshTimerBinding;
import app.databinding.ReportsBinding;
import app.databinding.RegistrationListBinding;
import app.databinding.MessageItemBinding;
import app.databinding.LanleNiaUserDetailBinding;
import app.databinding.BookTestDriveBinding2;
import app.databinding.ObroVanCameraListBinding;
import app.databinding.ForgotDetailsBinding;
import app.databinding.ServiceTypePickerBinding;
import app.databinding.VehicleChipsBinding;
import app.databinding.CymeVikItemBinding;
import app.databinding.DownloadOptionItemBinding;
import app.databinding.TripDetailBinding;
import app.databinding.ToolbarOnlyBinding;
import app.databinding.TourBinding;
import app.databinding.CameraPreviewBinding2;
import app.databinding.CardDialogBinding;
import app.databinding.LicRenVehicleBinding;
import app.databinding.CarbonFootprintBinding;
import app.databinding.CameraUploadBinding;
import app.databinding.NorleTroVehiclesBinding2;
import app.databinding.GetQuoteBinding2;
import app.databinding.SettingsBinding;
import app.databinding.VeldeRexBinding2;
import app.databinding.VehicleItemBinding;
import app.databinding.MapItemBinding;
import app.databinding.TripItemBinding;
import app.databinding.ServiceItemBinding2;
import app.databinding.TripsMapBinding;
import app.databinding.PowerStatusBinding;
import app.databinding.LogBookStatusBinding2;
import app.databinding.FeedTabsBinding;
import app.databinding.ProgressBinding;
import app.databinding.MyCarbonFootprintBinding;
import app.databinding.GiveUsFeedbackFragmentBinding;
import app.databinding.LoginScreenBinding;
import app.databinding.VehicleTypePickerBinding2;
import app.databinding.SingleButtonBinding2;
import app.databinding.NoteTypeBinding;
import app.databinding.TripsDayHeaderBinding;
import app.databinding.CardTotalsBinding;
import app.databinding.NavUnavailableBinding;
import app.databinding.CountrySelectionBinding2;
import app.databinding.GeofencesBinding;
import app.databinding.EmptyRecordsBinding;
import app.databinding.ChangePasswordBinding2;
import app.databinding.LoginBinding2;
import app.databinding.SignUpBinding;
import app.databinding.VehicleCameraBinding;
import app.databinding.DocumentUploadBinding2;
import app.databinding.LicenseProvinceItemBinding;
import app.databinding.FleetVehicleBinding;
import app.databinding.CountryCodeBinding;
import app.databinding.LicenceSelectionBinding;
import app.databinding.DialogMessageBinding;
import app.databinding.HomeBinding3;
import app.databinding.GiveUsFeedbackBinding2;
import app.databinding.LoadMoreButtonBinding;
import app.databinding.ContactUsBinding;
import app.databinding.ProfileBinding;
import app.databinding.BookTestDriveBinding3;
import app.databinding.WebViewBinding2;
import app.databinding.RadioSelectionBinding;
import app.databinding.RegistrationBinding2;
import app.databinding.VehicleItemBinding2;
import app.databinding.WebViewBinding3;
import app.databinding.FragmentContainerBinding3;
import app.databinding.MapSettingsDialogBinding;
import app.databinding.ImageStateViewBinding;
import app.databinding.NavDrawerBinding;
import app.databinding.TermsPrivacyBinding;
import app.databinding.CymeVikPickerBinding2;
import app.databinding.EmergencyAssistanceBinding;
import app.databinding.CustomerCountBinding;
import app.databinding.HomeBinding4;
import app.databinding.StateLayoutBinding;
import app.databinding.VehicleDetailBinding;
import app.databinding.LicenceDetailBinding;
import app.databinding.MainTabsBinding;
import app.databinding.ForceLogoutDialogBinding2;
import app.databinding.StartPreventBinding;
import app.databinding.HowToBinding;
import app.databinding.DownloadLogBookBinding2;
import app.databinding.ProtectorFormBinding;
import app.databinding.LogBookBinding;
import app.databinding.ActionDialogBinding;
import app.databinding.ItemTextBinding;
import app.databinding.IconTitleRowBinding;
import app.databinding.TripDestinationBinding;
import app.databinding.ImageSourcePickerBinding;
import app.databinding.SelectionDialogBinding;
import app.databinding.NfcAddDeviceBindingImpl;
import app.databinding.SignInLandingBinding;
import app.databinding.OtpVerificationBinding;
import app.databinding.FeedLayoutBindingImpl;
import app.databinding.ProvincePickerBinding2;
import app.databinding.CarProtectorBinding;
import app.databinding.ActivityFeedItemBinding2;
import app.databinding.FleetGroupBinding;
import app.databinding.ServiceCenterBinding2;
import app.databinding.VehicleItemBinding3;
import app.databinding.GeoFencePoiItemBinding;
import app.databinding.LanguageSelectionDialogBinding;
import app.databinding.AddNotesBinding2;
import app.databinding.LanleNiaDataConfirmationBinding;
import app.databinding.LicensesRenewalBinding2;
import app.databinding.FeedsBinding;
import app.databinding.ReportsFragmentBinding;
import app.databinding.TourStartFragmentBinding;
import app.databinding.AlertItemBinding;
import app.databinding.VehicleDetailsBinding2;
import app.databinding.ServicePageBinding;
import app.databinding.VehicleTypeItemBinding;
import app.databinding.TyreSizeDetailsBinding;
import app.databinding.AutoLoginDialogBinding;
import app.databinding.BookAServiceFragmentBinding;
import app.databinding.LicensesListBinding;
import app.databinding.NavActiveVideoBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.LayoutIdMap;

/**
 * Both getDataBinder overloads return null for a layout id they do not know, so a caller holding
 * several mappers, such as those listed by collectDependencies, can move on to the next one. They
 * throw only when the layout is known here but the root view's tag is missing or differs from the
 * single expected string. A wrong tag is therefore an error and is never mistaken for an unknown
 * layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The key is the layoutId passed to getDataBinder and the value is the code that picks a
     * switch case. SparseIntArray.get returns 0 for an absent key, so codes start at 1 and 0 means
     * the layout is not mapped here. Both getDataBinder overloads read this table, the static
     * initializer fills it before any method of the class can run, and nothing in this class
     * writes to it afterwards.
     */
    public static final SparseIntArray layoutCodes;

    static {
        // The capacity of 164 equals the number of entries put below, so the array is sized once.
        // A further entry would still be accepted, because SparseIntArray grows as needed.
        final SparseIntArray sa = new SparseIntArray(164);
        // Codes run from 1 to 164 with no gaps and no repeats. A code's case must sit in the
        // switch that its block selects: 1 to 100 in getDataBinder itself, 101 to 150 in
        // bindFragmentAndItemLayouts, and 151 to 164 in bindVehicleAndWebLayouts. If two codes are
        // swapped, each case compares the view's tag with the other layout's string, so it throws
        // IllegalArgumentException instead of building a binding.
        sa.put(R.layout.activity_alerts, 1);
        sa.put(R.layout.activity_base_graph, 2);
        sa.put(R.layout.activity_book_a_service, 3);
        sa.put(R.layout.activity_book_test_drive, 4);
        sa.put(R.layout.activity_carbon_footprint, 5);
        sa.put(R.layout.activity_feed, 6);
        sa.put(R.layout.activity_geo_fences, 7);
        sa.put(R.layout.activity_give_us_feedback, 8);
        sa.put(R.layout.activity_home, 9);
        sa.put(R.layout.activity_how_to, 10);
        sa.put(R.layout.activity_obbelor_sms, 11);
        sa.put(R.layout.activity_licenses_renewal, 12);
        sa.put(R.layout.activity_live_vision, 13);
        sa.put(R.layout.activity_logbook, 14);
        sa.put(R.layout.activity_profile, 15);
        sa.put(R.layout.activity_protector, 16);
        sa.put(R.layout.activity_reports, 17);
        sa.put(R.layout.activity_tour, 18);
        sa.put(R.layout.activity_trips_simulator, 19);
        sa.put(R.layout.activity_unavailable_service, 20);
        sa.put(R.layout.activity_vehicle_detail_selection, 21);
        sa.put(R.layout.activity_vehicle_group_result, 22);
        sa.put(R.layout.activity_vehicle_home2, 23);
        sa.put(R.layout.bottom_sheet_image_source_picker, 24);
        sa.put(R.layout.bottom_sheet_map_component_details, 25);
        sa.put(R.layout.bottom_sheet_tyre_size_details, 26);
        // norletro_enable_dialog (27) and obbelor_enable_dialog (113) are separate layouts.
        // Because of their codes, they land in different switches: the main one for 27 and
        // bindFragmentAndItemLayouts for 113.
        sa.put(R.layout.norletro_enable_dialog, 27);
        sa.put(R.layout.contact_with_phone_fragment, 28);
        sa.put(R.layout.custom_calendar_spiel, 29);
        sa.put(R.layout.custom_vehicle_search, 30);
        sa.put(R.layout.dialog_barcode_scanner, 31);
        sa.put(R.layout.dialog_check_list, 32);
        sa.put(R.layout.dialog_country_selection, 33);
        sa.put(R.layout.dialog_custom, 34);
        sa.put(R.layout.dialog_custom_map_settings_guide, 35);
        sa.put(R.layout.dialog_force_logout, 36);
        sa.put(R.layout.dialog_general_selection, 37);
        sa.put(R.layout.dialog_language_selection, 38);
        sa.put(R.layout.dialog_login, 39);
        sa.put(R.layout.dialog_map_view, 40);
        sa.put(R.layout.dialog_pay_info, 41);
        sa.put(R.layout.dialog_payment, 42);
        sa.put(R.layout.dialog_progress_bar, 43);
        sa.put(R.layout.dialog_shell_card, 44);
        sa.put(R.layout.dialog_upload_type_selection, 45);
        sa.put(R.layout.download_dialog_progress_bar, 46);
        sa.put(R.layout.empty_record_state, 47);
        sa.put(R.layout.footer_alert_adapter, 48);
        sa.put(R.layout.fragment_about, 49);
        sa.put(R.layout.fragment_add_device, 50);
        sa.put(R.layout.fragment_add_notes, 51);
        sa.put(R.layout.fragment_book_a_service, 52);
        sa.put(R.layout.fragment_book_test_drive, 53);
        sa.put(R.layout.fragment_bottom_menu_details, 54);
        sa.put(R.layout.fragment_bottom_menu_maps, 55);
        sa.put(R.layout.fragment_camera_list, 56);
        sa.put(R.layout.fragment_car_watch_home, 57);
        sa.put(R.layout.fragment_carbon_footprint, 58);
        sa.put(R.layout.fragment_change_password, 59);
        sa.put(R.layout.fragment_contact_email_us, 60);
        sa.put(R.layout.fragment_dealership_model_picker, 61);
        sa.put(R.layout.fragment_download_log_book, 62);
        sa.put(R.layout.fragment_feed, 63);
        sa.put(R.layout.fragment_feed_archive, 64);
        sa.put(R.layout.fragment_feedback_survey, 65);
        sa.put(R.layout.fragment_forgot_detail_otp, 66);
        sa.put(R.layout.fragment_geo_fence_poi_details, 67);
        sa.put(R.layout.fragment_geo_fences, 68);
        sa.put(R.layout.fragment_get_login_details, 69);
        sa.put(R.layout.fragment_get_quote, 70);
        sa.put(R.layout.fragment_give_us_feedback, 71);
        sa.put(R.layout.fragment_home, 72);
        sa.put(R.layout.fragment_image_tour, 73);
        // Three layouts with obbelor in their names have their own codes and classes.
        // activity_obbelor_sms is 11 with OtpVerificationBinding, this one is 74 with
        // StartPreventBinding, and item_obbelor_list is 130 with VehicleInhibitBinding.
        sa.put(R.layout.fragment_obbelor_vehicle_list, 74);
        sa.put(R.layout.fragment_landing, 75);
        sa.put(R.layout.fragment_licenses_renewal_data_confirmation, 76);
        sa.put(R.layout.fragment_licenses_renewal_licenses, 77);
        sa.put(R.layout.fragment_licenses_renewal_pay_status, 78);
        sa.put(R.layout.fragment_licenses_renewal_reminder, 79);
        sa.put(R.layout.fragment_licenses_renewal_upload, 80);
        sa.put(R.layout.fragment_licenses_renewal_user_detail, 81);
        sa.put(R.layout.fragment_licenses_renewal_vehicle, 82);
        sa.put(R.layout.fragment_log_book_status, 83);
        sa.put(R.layout.fragment_login_new, 84);
        sa.put(R.layout.fragment_profile, 85);
        sa.put(R.layout.fragment_protector, 86);
        sa.put(R.layout.fragment_protector_details, 87);
        sa.put(R.layout.fragment_province_picker, 88);
        sa.put(R.layout.fragment_reports, 89);
        sa.put(R.layout.fragment_reset_password, 90);
        sa.put(R.layout.fragment_select_account, 91);
        sa.put(R.layout.fragment_sent_success, 92);
        sa.put(R.layout.fragment_service_center_picker, 93);
        sa.put(R.layout.fragment_service_type_picker, 94);
        sa.put(R.layout.fragment_settings, 95);
        sa.put(R.layout.fragment_show_username, 96);
        sa.put(R.layout.fragment_signup, 97);
        sa.put(R.layout.fragment_simplelist_picker, 98);
        sa.put(R.layout.fragment_splash_screen, 99);
        // Code 100 is the last one the main switch handles itself. For it, (100 - 1) / 50 is 1, a
        // block with no helper, so a code up to 100 without a case in the main switch would end in
        // the final return null.
        sa.put(R.layout.fragment_start_log_book, 100);
        // From here to 150 the block is 2, for example (101 - 1) / 50 = 2 and (150 - 1) / 50 = 2.
        // These cases therefore live in bindFragmentAndItemLayouts, not in getDataBinder's own
        // switch.
        sa.put(R.layout.fragment_subscribe_protector, 101);
        sa.put(R.layout.fragment_tour_start, 102);
        sa.put(R.layout.fragment_trips, 103);
        sa.put(R.layout.fragment_trips_tab, 104);
        sa.put(R.layout.fragment_vehicle_detail_selection, 105);
        sa.put(R.layout.fragment_vehicle_group, 106);
        sa.put(R.layout.fragment_vehicle_list, 107);
        sa.put(R.layout.fragment_vehicle_picker, 108);
        sa.put(R.layout.fragment_vehicle_type_picker, 109);
        sa.put(R.layout.fragment_vehicles_camera, 110);
        sa.put(R.layout.fragment_webview, 111);
        sa.put(R.layout.home_bottom_sheet, 112);
        sa.put(R.layout.obbelor_enable_dialog, 113);
        sa.put(R.layout.item_activity_feed_adapter, 114);
        sa.put(R.layout.item_alert_adapter, 115);
        sa.put(R.layout.item_camera, 116);
        sa.put(R.layout.item_norletro, 117);
        sa.put(R.layout.item_country_dialog_adapter, 118);
        sa.put(R.layout.item_country_selection, 119);
        sa.put(R.layout.item_dealership, 120);
        sa.put(R.layout.item_dealership_model, 121);
        sa.put(R.layout.item_esg_vehicle, 122);
        sa.put(R.layout.item_feedback_single_selection, 123);
        sa.put(R.layout.item_for_upload, 124);
        sa.put(R.layout.item_general_dialog_selection, 125);
        sa.put(R.layout.item_generic_view_state_full_height, 126);
        sa.put(R.layout.item_header, 127);
        sa.put(R.layout.item_home_vehicle_group_search, 128);
        sa.put(R.layout.item_home_vehicle_search, 129);
        sa.put(R.layout.item_obbelor_list, 130);
        sa.put(R.layout.item_language_selection, 131);
        sa.put(R.layout.item_license_renewal_license, 132);
        sa.put(R.layout.item_live_vision, 133);
        sa.put(R.layout.item_log_book_options, 134);
        sa.put(R.layout.item_map_component, 135);
        sa.put(R.layout.item_note_types, 136);
        sa.put(R.layout.item_province, 137);
        sa.put(R.layout.item_registration_adapter, 138);
        sa.put(R.layout.item_reports_results_adapter, 139);
        sa.put(R.layout.item_service, 140);
        sa.put(R.layout.item_service_center, 141);
        sa.put(R.layout.item_service_page, 142);
        sa.put(R.layout.item_service_type, 143);
        sa.put(R.layout.item_tag_actions, 144);
        sa.put(R.layout.item_top_service, 145);
        sa.put(R.layout.item_top_services_page, 146);
        sa.put(R.layout.item_trip_adapter, 147);
        sa.put(R.layout.item_trip_list_view, 148);
        sa.put(R.layout.item_trips_day_header, 149);
        sa.put(R.layout.item_trips_vehicle, 150);
        // Code 151 opens block 3, since (151 - 1) / 50 = 3, and the top code 164 gives 163 / 50 =
        // 3 as well. Every code from 151 to 200 is sent to bindVehicleAndWebLayouts.
        sa.put(R.layout.item_vehicle, 151);
        sa.put(R.layout.item_vehicle_detail, 152);
        sa.put(R.layout.item_vehicle_group_list, 153);
        sa.put(R.layout.item_vehicle_list, 154);
        sa.put(R.layout.item_vehicle_type, 155);
        // layout_forgot_details is the only layout also handled by getDataBinder(View[], int). Its
        // code 156 is written into both that switch and bindVehicleAndWebLayouts, so renumbering
        // it means changing all three places.
        sa.put(R.layout.layout_forgot_details, 156);
        sa.put(R.layout.layout_slider_top_menu, 157);
        sa.put(R.layout.map_style_slider, 158);
        sa.put(R.layout.refresh_spinner_view, 159);
        sa.put(R.layout.toolbar_layout, 160);
        sa.put(R.layout.unavailable_service_fragment, 161);
        sa.put(R.layout.view_esg_chart_tooltip, 162);
        sa.put(R.layout.view_phone_number_selector, 163);
        // This is the highest code. A next layout would get 165, which still falls in block 3 and
        // needs a case in bindVehicleAndWebLayouts; codes from 201 upward reach no helper at all
        // and return null.
        sa.put(R.layout.web_view_fragment, 164);
        // Static initialization of the class finishes before any of its methods run, so lookups
        // through layoutCodes always see all 164 entries.
        layoutCodes = sa;
    }

    /**
     * Returns a new list on each call, holding one fresh mapper per entry. These are the androidx
     * base adapters mapper, the ct.platform_services, ct.resources, ct.uicomponents and ct.utils
     * mappers, and the services mapper. Layouts from those modules have no entry in layoutCodes,
     * so this class returns null for them and they can only be reached through these dependencies.
     * A module dropped from this list is no longer reached through this mapper's dependencies.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Nothing is cached: each call builds and returns its own ArrayList, so a caller that
        // keeps or changes the list does not affect later calls.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new ct.platform_services.DataBinderMapperImpl());
        result.add(new ct.resources.DataBinderMapperImpl());
        result.add(new ct.uicomponents.DataBinderMapperImpl());
        result.add(new ct.utils.DataBinderMapperImpl());
        // The legacy fines and licences layouts are mapped by their own mapper (none of the above
        // lists them).
        result.add(new app.databinding.ServicesDataBinderMapper());
        return result;
    }

    /**
     * Resolution runs in three steps. First the layout id is turned into a code through
     * layoutCodes. Then the root view's tag is read and must be non-null. Finally the code picks a
     * case that compares the tag with its one expected string and constructs the binding around
     * the same view. For example, activity_alerts has code 1, so a view tagged
     * layout/activity_alerts_0 gets a new AlertsScreenBindingImpl, while one tagged
     * layout/activity_alerts_1 throws IllegalArgumentException naming activity_alerts.
     */
    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        // An id that was never put in layoutCodes yields 0 here. The whole body is then skipped
        // and null is returned without reading anything from the view.
        int localizedLayoutId = layoutCodes.get(layoutId);
        // Only a positive code means the layout belongs to this mapper. No negative codes are ever
        // stored, so this test and a test for nonzero behave the same on this table.
        if(localizedLayoutId > 0) {
            // The tag is read only once the layout is known to be mapped here. A view from another
            // module's layout, even an untagged one, never reaches the exception below and simply
            // gets null.
            final Object tag = view.getTag();
            // A known layout whose root has no tag cannot be matched against its expected string,
            // so it fails at once with an unchecked RuntimeException instead of returning null.
            // Callers see this as an error, not as a layout that belongs to some other mapper.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case follows one pattern: compare the expected string with the tag, construct
            // the binding on a match, otherwise throw. No case falls through, because each block
            // ends in return or throw. A code with no case here leaves the switch and goes on to
            // the block dispatch after it.
            switch(localizedLayoutId) {
                case 1: {
                    // The constant string is the receiver of equals, so a tag of a type other than
                    // String is simply unequal and reaches the throw rather than a
                    // ClassCastException.
                    if ("layout/activity_alerts_0".equals(tag)) {
                        // Several cases construct a class whose name ends in Impl: this one,
                        // fragment_add_device (50), fragment_feed_archive (64) and
                        // fragment_licenses_renewal_pay_status (78). The declared return type is
                        // ViewDataBinding either way.
                        return new AlertsScreenBindingImpl(view);
                    }
                    // The message carries the layout name and the received tag, which shows when a
                    // root was tagged with a different string than this case expects. It is thrown
                    // rather than returning null so that a mismatch is never read as "not this
                    // mapper's layout".
                    throw new IllegalArgumentException("The tag for activity_alerts is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_base_graph_0".equals(tag)) {
                        // activity_base_graph gets FragmentContainerBinding2, while
                        // activity_vehicle_group_result (22) gets FragmentContainerBinding3. They
                        // are distinct classes, and the tag decides which one a view receives.
                        return new FragmentContainerBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_base_graph is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/activity_book_a_service_0".equals(tag)) {
                        // activity_book_a_service is bound to ToolbarContainerBinding2.
                        // BookAServiceFragmentBinding belongs to fragment_book_a_service at case
                        // 52.
                        return new ToolbarContainerBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_book_a_service is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/activity_book_test_drive_0".equals(tag)) {
                        // Three classes share the BookTestDrive prefix: BookTestDriveBinding2
                        // here, BookTestDriveFragmentBinding for fragment_book_test_drive (53),
                        // and BookTestDriveBinding3 for fragment_simplelist_picker (98).
                        return new BookTestDriveBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_book_test_drive is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/activity_carbon_footprint_0".equals(tag)) {
                        return new CarbonFootprintBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_carbon_footprint is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/activity_feed_0".equals(tag)) {
                        return new FeedTabsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feed is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/activity_geo_fences_0".equals(tag)) {
                        return new GeofencesBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_geo_fences is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/activity_give_us_feedback_0".equals(tag)) {
                        return new GiveUsFeedbackBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_give_us_feedback is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/activity_home_0".equals(tag)) {
                        // activity_home yields NavDrawerBinding, while HomeBinding3 and
                        // HomeBinding4 go to fragment_home (72) and home_bottom_sheet (112). Which
                        // layout a class binds is set only by these cases, not by the class name.
                        return new NavDrawerBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/activity_how_to_0".equals(tag)) {
                        return new HowToBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_how_to is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/activity_obbelor_sms_0".equals(tag)) {
                        // activity_obbelor_sms gets OtpVerificationBinding. The other OTP layout,
                        // fragment_forgot_detail_otp (66), gets OtpScreenBinding, so a view tagged
                        // for one is rejected by the other's case.
                        return new OtpVerificationBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_obbelor_sms is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/activity_licenses_renewal_0".equals(tag)) {
                        // LicensesRenewalBinding2 is bound for the activity layout. Each licenses
                        // renewal fragment has its own case from 76 to 82, all within this main
                        // switch.
                        return new LicensesRenewalBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_licenses_renewal is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/activity_live_vision_0".equals(tag)) {
                        return new NavActiveVideoBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_live_vision is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/activity_logbook_0".equals(tag)) {
                        // activity_logbook gets LogBookDownloadBinding. The other log book layouts
                        // are fragment_download_log_book (62, DownloadLogBookBinding2),
                        // fragment_log_book_status (83, LogBookStatusBinding2) and
                        // fragment_start_log_book (100, LogBookBinding).
                        return new LogBookDownloadBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_logbook is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/activity_profile_0".equals(tag)) {
                        return new ProfileHostFragmentBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/activity_protector_0".equals(tag)) {
                        return new ProtectorHostBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_protector is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/activity_reports_0".equals(tag)) {
                        return new ReportsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_reports is invalid. Received: " + tag);
                }
                case 18: {
                    if ("layout/activity_tour_0".equals(tag)) {
                        return new TourBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tour is invalid. Received: " + tag);
                }
                case 19: {
                    if ("layout/activity_trips_simulator_0".equals(tag)) {
                        return new TripsMapBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_trips_simulator is invalid. Received: " + tag);
                }
                case 20: {
                    if ("layout/activity_unavailable_service_0".equals(tag)) {
                        return new NavUnavailableBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_unavailable_service is invalid. Received: " + tag);
                }
                case 21: {
                    if ("layout/activity_vehicle_detail_selection_0".equals(tag)) {
                        // activity_vehicle_detail_selection gets LicenceSelectionBinding, while
                        // fragment_vehicle_detail_selection (105) gets
                        // VehicleDetailSelectionBinding in the first helper.
                        return new LicenceSelectionBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vehicle_detail_selection is invalid. Received: " + tag);
                }
                case 22: {
                    if ("layout/activity_vehicle_group_result_0".equals(tag)) {
                        return new FragmentContainerBinding3(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vehicle_group_result is invalid. Received: " + tag);
                }
                case 23: {
                    if ("layout/activity_vehicle_home2_0".equals(tag)) {
                        return new MainTabsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vehicle_home2 is invalid. Received: " + tag);
                }
                case 24: {
                    if ("layout/bottom_sheet_image_source_picker_0".equals(tag)) {
                        return new ImageSourcePickerBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_image_source_picker is invalid. Received: " + tag);
                }
                case 25: {
                    if ("layout/bottom_sheet_map_component_details_0".equals(tag)) {
                        return new GeoFencePoiItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_map_component_details is invalid. Received: " + tag);
                }
                case 26: {
                    if ("layout/bottom_sheet_tyre_size_details_0".equals(tag)) {
                        return new TyreSizeDetailsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_tyre_size_details is invalid. Received: " + tag);
                }
                case 27: {
                    if ("layout/norletro_enable_dialog_0".equals(tag)) {
                        // This dialog gets ActivationDialogBinding, while obbelor_enable_dialog
                        // (113) gets ActionDialogBinding in bindFragmentAndItemLayouts.
                        return new ActivationDialogBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for norletro_enable_dialog is invalid. Received: " + tag);
                }
                case 28: {
                    if ("layout/contact_with_phone_fragment_0".equals(tag)) {
                        return new UpdatePhoneNumberBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for contact_with_phone_fragment is invalid. Received: " + tag);
                }
                case 29: {
                    if ("layout/custom_calendar_spiel_0".equals(tag)) {
                        return new CustomCalendarBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for custom_calendar_spiel is invalid. Received: " + tag);
                }
                case 30: {
                    if ("layout/custom_vehicle_search_0".equals(tag)) {
                        return new RegistrationListBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for custom_vehicle_search is invalid. Received: " + tag);
                }
                case 31: {
                    if ("layout/dialog_barcode_scanner_0".equals(tag)) {
                        return new CameraPreviewBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_barcode_scanner is invalid. Received: " + tag);
                }
                case 32: {
                    if ("layout/dialog_check_list_0".equals(tag)) {
                        return new PowerStatusBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_check_list is invalid. Received: " + tag);
                }
                case 33: {
                    if ("layout/dialog_country_selection_0".equals(tag)) {
                        return new CountrySelectionBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_country_selection is invalid. Received: " + tag);
                }
                case 34: {
                    if ("layout/dialog_custom_0".equals(tag)) {
                        return new DialogMessageBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_custom is invalid. Received: " + tag);
                }
                case 35: {
                    if ("layout/dialog_custom_map_settings_guide_0".equals(tag)) {
                        return new MapSettingsDialogBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_custom_map_settings_guide is invalid. Received: " + tag);
                }
                case 36: {
                    if ("layout/dialog_force_logout_0".equals(tag)) {
                        return new ForceLogoutDialogBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_force_logout is invalid. Received: " + tag);
                }
                case 37: {
                    if ("layout/dialog_general_selection_0".equals(tag)) {
                        return new SelectionDialogBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_general_selection is invalid. Received: " + tag);
                }
                case 38: {
                    if ("layout/dialog_language_selection_0".equals(tag)) {
                        return new LanguageSelectionDialogBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_language_selection is invalid. Received: " + tag);
                }
                case 39: {
                    if ("layout/dialog_login_0".equals(tag)) {
                        return new AutoLoginDialogBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
                }
                case 40: {
                    if ("layout/dialog_map_view_0".equals(tag)) {
                        return new MapDialogBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_map_view is invalid. Received: " + tag);
                }
                case 41: {
                    if ("layout/dialog_pay_info_0".equals(tag)) {
                        return new DuePaymentInfoBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_pay_info is invalid. Received: " + tag);
                }
                case 42: {
                    if ("layout/dialog_payment_0".equals(tag)) {
                        return new PaymentNoticeBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_payment is invalid. Received: " + tag);
                }
                case 43: {
                    if ("layout/dialog_progress_bar_0".equals(tag)) {
                        // dialog_progress_bar maps to MessageItemBinding, and
                        // download_dialog_progress_bar (46) maps to ProgressBinding. If their
                        // codes were swapped in layoutCodes, each case would reject the other's
                        // tag instead of building the other class.
                        return new MessageItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_progress_bar is invalid. Received: " + tag);
                }
                case 44: {
                    if ("layout/dialog_shell_card_0".equals(tag)) {
                        return new CardDialogBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_shell_card is invalid. Received: " + tag);
                }
                case 45: {
                    if ("layout/dialog_upload_type_selection_0".equals(tag)) {
                        return new CameraUploadBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_upload_type_selection is invalid. Received: " + tag);
                }
                case 46: {
                    if ("layout/download_dialog_progress_bar_0".equals(tag)) {
                        return new ProgressBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for download_dialog_progress_bar is invalid. Received: " + tag);
                }
                case 47: {
                    if ("layout/empty_record_state_0".equals(tag)) {
                        return new EmptyRecordsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for empty_record_state is invalid. Received: " + tag);
                }
                case 48: {
                    if ("layout/footer_alert_adapter_0".equals(tag)) {
                        return new LoadMoreButtonBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for footer_alert_adapter is invalid. Received: " + tag);
                }
                case 49: {
                    if ("layout/fragment_about_0".equals(tag)) {
                        return new TermsPrivacyBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
                }
                case 50: {
                    if ("layout/fragment_add_device_0".equals(tag)) {
                        return new NfcAddDeviceBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_add_device is invalid. Received: " + tag);
                }
                case 51: {
                    if ("layout/fragment_add_notes_0".equals(tag)) {
                        return new AddNotesBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_add_notes is invalid. Received: " + tag);
                }
                case 52: {
                    if ("layout/fragment_book_a_service_0".equals(tag)) {
                        return new BookAServiceFragmentBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_book_a_service is invalid. Received: " + tag);
                }
                case 53: {
                    if ("layout/fragment_book_test_drive_0".equals(tag)) {
                        return new BookTestDriveFragmentBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_book_test_drive is invalid. Received: " + tag);
                }
                case 54: {
                    if ("layout/fragment_bottom_menu_details_0".equals(tag)) {
                        return new VehicleDetailsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bottom_menu_details is invalid. Received: " + tag);
                }
                case 55: {
                    if ("layout/fragment_bottom_menu_maps_0".equals(tag)) {
                        return new MapSettingsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bottom_menu_maps is invalid. Received: " + tag);
                }
                case 56: {
                    if ("layout/fragment_camera_list_0".equals(tag)) {
                        return new ObroVanCameraListBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_camera_list is invalid. Received: " + tag);
                }
                case 57: {
                    if ("layout/fragment_car_watch_home_0".equals(tag)) {
                        return new NorleTroVehiclesBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_car_watch_home is invalid. Received: " + tag);
                }
                case 58: {
                    if ("layout/fragment_carbon_footprint_0".equals(tag)) {
                        return new MyCarbonFootprintBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_carbon_footprint is invalid. Received: " + tag);
                }
                case 59: {
                    if ("layout/fragment_change_password_0".equals(tag)) {
                        // fragment_change_password uses ChangePasswordBinding2. The plain
                        // ChangePasswordBinding is built for fragment_reset_password at case 90.
                        return new ChangePasswordBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
                }
                case 60: {
                    if ("layout/fragment_contact_email_us_0".equals(tag)) {
                        return new ContactUsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_contact_email_us is invalid. Received: " + tag);
                }
                case 61: {
                    if ("layout/fragment_dealership_model_picker_0".equals(tag)) {
                        return new CymeVikPickerBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dealership_model_picker is invalid. Received: " + tag);
                }
                case 62: {
                    if ("layout/fragment_download_log_book_0".equals(tag)) {
                        return new DownloadLogBookBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_download_log_book is invalid. Received: " + tag);
                }
                case 63: {
                    if ("layout/fragment_feed_0".equals(tag)) {
                        // Three feed layouts each have their own class: activity_feed (6) gets
                        // FeedTabsBinding, this case gets FeedsBinding, and fragment_feed_archive
                        // (64) gets FeedLayoutBindingImpl.
                        return new FeedsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
                }
                case 64: {
                    if ("layout/fragment_feed_archive_0".equals(tag)) {
                        return new FeedLayoutBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feed_archive is invalid. Received: " + tag);
                }
                case 65: {
                    if ("layout/fragment_feedback_survey_0".equals(tag)) {
                        return new FeedbackSurveyBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feedback_survey is invalid. Received: " + tag);
                }
                case 66: {
                    if ("layout/fragment_forgot_detail_otp_0".equals(tag)) {
                        return new OtpScreenBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_forgot_detail_otp is invalid. Received: " + tag);
                }
                case 67: {
                    if ("layout/fragment_geo_fence_poi_details_0".equals(tag)) {
                        return new GeofencePoiDetailsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_geo_fence_poi_details is invalid. Received: " + tag);
                }
                case 68: {
                    if ("layout/fragment_geo_fences_0".equals(tag)) {
                        return new GeoFencesPoisFragmentBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_geo_fences is invalid. Received: " + tag);
                }
                case 69: {
                    if ("layout/fragment_get_login_details_0".equals(tag)) {
                        // fragment_get_login_details gets ForgotDetailsBinding. The similarly
                        // named layout_forgot_details (156) is a different layout and is bound to
                        // LoginBinding.
                        return new ForgotDetailsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_get_login_details is invalid. Received: " + tag);
                }
                case 70: {
                    if ("layout/fragment_get_quote_0".equals(tag)) {
                        return new GetQuoteBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_get_quote is invalid. Received: " + tag);
                }
                case 71: {
                    if ("layout/fragment_give_us_feedback_0".equals(tag)) {
                        return new GiveUsFeedbackFragmentBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_give_us_feedback is invalid. Received: " + tag);
                }
                case 72: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new HomeBinding3(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case 73: {
                    if ("layout/fragment_image_tour_0".equals(tag)) {
                        return new ImageStateViewBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_image_tour is invalid. Received: " + tag);
                }
                case 74: {
                    if ("layout/fragment_obbelor_vehicle_list_0".equals(tag)) {
                        return new StartPreventBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_obbelor_vehicle_list is invalid. Received: " + tag);
                }
                case 75: {
                    if ("layout/fragment_landing_0".equals(tag)) {
                        return new SignInLandingBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_landing is invalid. Received: " + tag);
                }
                case 76: {
                    if ("layout/fragment_licenses_renewal_data_confirmation_0".equals(tag)) {
                        return new LanleNiaDataConfirmationBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_licenses_renewal_data_confirmation is invalid. Received: " + tag);
                }
                case 77: {
                    if ("layout/fragment_licenses_renewal_licenses_0".equals(tag)) {
                        return new LicensesListBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_licenses_renewal_licenses is invalid. Received: " + tag);
                }
                case 78: {
                    if ("layout/fragment_licenses_renewal_pay_status_0".equals(tag)) {
                        return new LicensesRenewalPayStatusBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_licenses_renewal_pay_status is invalid. Received: " + tag);
                }
                case 79: {
                    if ("layout/fragment_licenses_renewal_reminder_0".equals(tag)) {
                        return new BookServiceFragBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_licenses_renewal_reminder is invalid. Received: " + tag);
                }
                case 80: {
                    if ("layout/fragment_licenses_renewal_upload_0".equals(tag)) {
                        return new LicRenUploadFragmentBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_licenses_renewal_upload is invalid. Received: " + tag);
                }
                case 81: {
                    if ("layout/fragment_licenses_renewal_user_detail_0".equals(tag)) {
                        return new LanleNiaUserDetailBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_licenses_renewal_user_detail is invalid. Received: " + tag);
                }
                case 82: {
                    if ("layout/fragment_licenses_renewal_vehicle_0".equals(tag)) {
                        return new LicRenVehicleBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_licenses_renewal_vehicle is invalid. Received: " + tag);
                }
                case 83: {
                    if ("layout/fragment_log_book_status_0".equals(tag)) {
                        return new LogBookStatusBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_log_book_status is invalid. Received: " + tag);
                }
                case 84: {
                    if ("layout/fragment_login_new_0".equals(tag)) {
                        // fragment_login_new yields LoginBinding2. LoginBinding itself is reached
                        // only through layout_forgot_details (156), and it is always constructed
                        // from a View array.
                        return new LoginBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login_new is invalid. Received: " + tag);
                }
                case 85: {
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return new ProfileBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                }
                case 86: {
                    if ("layout/fragment_protector_0".equals(tag)) {
                        // fragment_protector maps to EmergencyAssistanceBinding. The other
                        // protector layouts are activity_protector (16, ProtectorHostBinding),
                        // fragment_protector_details (87, ProtectorFormBinding) and
                        // fragment_subscribe_protector (101, CarProtectorBinding).
                        return new EmergencyAssistanceBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_protector is invalid. Received: " + tag);
                }
                case 87: {
                    if ("layout/fragment_protector_details_0".equals(tag)) {
                        return new ProtectorFormBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_protector_details is invalid. Received: " + tag);
                }
                case 88: {
                    if ("layout/fragment_province_picker_0".equals(tag)) {
                        return new ProvincePickerBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_province_picker is invalid. Received: " + tag);
                }
                case 89: {
                    if ("layout/fragment_reports_0".equals(tag)) {
                        return new ReportsFragmentBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_reports is invalid. Received: " + tag);
                }
                case 90: {
                    if ("layout/fragment_reset_password_0".equals(tag)) {
                        return new ChangePasswordBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
                }
                case 91: {
                    if ("layout/fragment_select_account_0".equals(tag)) {
                        return new SelectAccountBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_select_account is invalid. Received: " + tag);
                }
                case 92: {
                    if ("layout/fragment_sent_success_0".equals(tag)) {
                        return new SentSuccessBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sent_success is invalid. Received: " + tag);
                }
                case 93: {
                    if ("layout/fragment_service_center_picker_0".equals(tag)) {
                        return new ServiceCenterBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_service_center_picker is invalid. Received: " + tag);
                }
                case 94: {
                    if ("layout/fragment_service_type_picker_0".equals(tag)) {
                        return new ServiceTypePickerBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_service_type_picker is invalid. Received: " + tag);
                }
                case 95: {
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new SettingsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                case 96: {
                    if ("layout/fragment_show_username_0".equals(tag)) {
                        // fragment_show_username gets LoginScreenBinding, a class separate from
                        // both LoginBinding and LoginBinding2.
                        return new LoginScreenBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_show_username is invalid. Received: " + tag);
                }
                case 97: {
                    if ("layout/fragment_signup_0".equals(tag)) {
                        return new SignUpBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + tag);
                }
                case 98: {
                    if ("layout/fragment_simplelist_picker_0".equals(tag)) {
                        return new BookTestDriveBinding3(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_simplelist_picker is invalid. Received: " + tag);
                }
                case 99: {
                    if ("layout/fragment_splash_screen_0".equals(tag)) {
                        return new CustomerCountBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_splash_screen is invalid. Received: " + tag);
                }
                case 100: {
                    if ("layout/fragment_start_log_book_0".equals(tag)) {
                        return new LogBookBinding(view);
                    }
                    // This is the last case of the main switch. When no case has matched, control
                    // leaves the switch and continues to the block dispatch below instead of
                    // returning.
                    throw new IllegalArgumentException("The tag for fragment_start_log_book is invalid. Received: " + tag);
                }
            }
            // codes above 100 are handled by the helpers in blocks of 50
            int block = (localizedLayoutId - 1) / 50;
            // Integer division of (code - 1) by 50 groups codes into runs of fifty. Block 2 covers
            // 101 to 150, for example (125 - 1) / 50 = 2, and goes to bindFragmentAndItemLayouts
            // with the tag already checked for null.
            if (block == 2) {
                return bindFragmentAndItemLayouts(view, localizedLayoutId, tag);
            }
            // Block 3 covers 151 to 200, for example (160 - 1) / 50 = 3. Only 151 to 164 have
            // cases there, so 165 to 200 would get null back from the helper, and that null is
            // returned directly.
            if (block == 3) {
                return bindVehicleAndWebLayouts(view, localizedLayoutId, tag);
            }
        }
        // Reached when layoutCodes has no entry for layoutId. It is also reached when a code has
        // no case in the main switch and falls in block 0, 1 or 4 and up, where no helper is
        // called. Null tells the caller this mapper cannot bind the layout.
        return null;
    }

    /**
     * Handles codes 101 to 150 with the same compare-then-construct pattern as getDataBinder, and
     * returns null for any other code. The tag is taken as a parameter, not re-read from the view,
     * so it is the value the caller already checked. The method is public and static and does not
     * check the tag itself: called directly with a null tag, every equals is false, so a known
     * code throws IllegalArgumentException rather than the RuntimeException that getDataBinder
     * raises.
     */
    public static ViewDataBinding bindFragmentAndItemLayouts(View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            case 101: {
                if ("layout/fragment_subscribe_protector_0".equals(tag)) {
                    return new CarProtectorBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_subscribe_protector is invalid. Received: " + tag);
            }
            case 102: {
                if ("layout/fragment_tour_start_0".equals(tag)) {
                    return new TourStartFragmentBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_tour_start is invalid. Received: " + tag);
            }
            case 103: {
                if ("layout/fragment_trips_0".equals(tag)) {
                    // fragment_trips gets TripsHomeFragmentBinding and fragment_trips_tab (104)
                    // gets TripListBinding. The trip item layouts at 147 to 150 have their own
                    // separate classes.
                    return new TripsHomeFragmentBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_trips is invalid. Received: " + tag);
            }
            case 104: {
                if ("layout/fragment_trips_tab_0".equals(tag)) {
                    return new TripListBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_trips_tab is invalid. Received: " + tag);
            }
            case 105: {
                if ("layout/fragment_vehicle_detail_selection_0".equals(tag)) {
                    return new VehicleDetailSelectionBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_vehicle_detail_selection is invalid. Received: " + tag);
            }
            case 106: {
                if ("layout/fragment_vehicle_group_0".equals(tag)) {
                    return new VehicleGroupsBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_vehicle_group is invalid. Received: " + tag);
            }
            case 107: {
                if ("layout/fragment_vehicle_list_0".equals(tag)) {
                    return new VehicleChipsBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_vehicle_list is invalid. Received: " + tag);
            }
            case 108: {
                if ("layout/fragment_vehicle_picker_0".equals(tag)) {
                    return new VeldeRexBinding2(view);
                }
                throw new IllegalArgumentException("The tag for fragment_vehicle_picker is invalid. Received: " + tag);
            }
            case 109: {
                if ("layout/fragment_vehicle_type_picker_0".equals(tag)) {
                    return new VehicleTypePickerBinding2(view);
                }
                throw new IllegalArgumentException("The tag for fragment_vehicle_type_picker is invalid. Received: " + tag);
            }
            case 110: {
                if ("layout/fragment_vehicles_camera_0".equals(tag)) {
                    return new VehicleCameraBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_vehicles_camera is invalid. Received: " + tag);
            }
            case 111: {
                if ("layout/fragment_webview_0".equals(tag)) {
                    // fragment_webview gets WebViewBinding2, while web_view_fragment, code 164 in
                    // the other helper, gets WebViewBinding3. The expected tag string is what
                    // keeps the two apart.
                    return new WebViewBinding2(view);
                }
                throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
            }
            case 112: {
                if ("layout/home_bottom_sheet_0".equals(tag)) {
                    return new HomeBinding4(view);
                }
                throw new IllegalArgumentException("The tag for home_bottom_sheet is invalid. Received: " + tag);
            }
            case 113: {
                if ("layout/obbelor_enable_dialog_0".equals(tag)) {
                    return new ActionDialogBinding(view);
                }
                throw new IllegalArgumentException("The tag for obbelor_enable_dialog is invalid. Received: " + tag);
            }
            case 114: {
                if ("layout/item_activity_feed_adapter_0".equals(tag)) {
                    return new ActivityFeedItemBinding2(view);
                }
                throw new IllegalArgumentException("The tag for item_activity_feed_adapter is invalid. Received: " + tag);
            }
            case 115: {
                if ("layout/item_alert_adapter_0".equals(tag)) {
                    return new AlertItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_alert_adapter is invalid. Received: " + tag);
            }
            case 116: {
                if ("layout/item_camera_0".equals(tag)) {
                    return new CameraItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_camera is invalid. Received: " + tag);
            }
            case 117: {
                if ("layout/item_norletro_0".equals(tag)) {
                    return new IgnitionItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_norletro is invalid. Received: " + tag);
            }
            case 118: {
                if ("layout/item_country_dialog_adapter_0".equals(tag)) {
                    // item_country_dialog_adapter and item_country_selection (119) use
                    // CountryItemBinding and CountryItemBinding2. dialog_country_selection (33)
                    // uses CountrySelectionBinding2 and view_phone_number_selector (163) uses
                    // CountryCodeBinding.
                    return new CountryItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_country_dialog_adapter is invalid. Received: " + tag);
            }
            case 119: {
                if ("layout/item_country_selection_0".equals(tag)) {
                    return new CountryItemBinding2(view);
                }
                throw new IllegalArgumentException("The tag for item_country_selection is invalid. Received: " + tag);
            }
            case 120: {
                if ("layout/item_dealership_0".equals(tag)) {
                    return new DealershipBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_dealership is invalid. Received: " + tag);
            }
            case 121: {
                if ("layout/item_dealership_model_0".equals(tag)) {
                    return new CymeVikItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_dealership_model is invalid. Received: " + tag);
            }
            case 122: {
                if ("layout/item_esg_vehicle_0".equals(tag)) {
                    // Three vehicle item layouts take numbered variants of one name.
                    // item_esg_vehicle gets VehicleItemBinding, item_vehicle (151) gets
                    // VehicleItemBinding2, and item_vehicle_list (154) gets VehicleItemBinding3.
                    return new VehicleItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_esg_vehicle is invalid. Received: " + tag);
            }
            case 123: {
                if ("layout/item_feedback_single_selection_0".equals(tag)) {
                    return new SingleButtonBinding2(view);
                }
                throw new IllegalArgumentException("The tag for item_feedback_single_selection is invalid. Received: " + tag);
            }
            case 124: {
                if ("layout/item_for_upload_0".equals(tag)) {
                    return new DocumentUploadBinding2(view);
                }
                throw new IllegalArgumentException("The tag for item_for_upload is invalid. Received: " + tag);
            }
            case 125: {
                if ("layout/item_general_dialog_selection_0".equals(tag)) {
                    return new RadioSelectionBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_general_dialog_selection is invalid. Received: " + tag);
            }
            case 126: {
                if ("layout/item_generic_view_state_full_height_0".equals(tag)) {
                    return new StateLayoutBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_generic_view_state_full_height is invalid. Received: " + tag);
            }
            case 127: {
                if ("layout/item_header_0".equals(tag)) {
                    return new ItemTextBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
            }
            case 128: {
                if ("layout/item_home_vehicle_group_search_0".equals(tag)) {
                    return new FleetGroupBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_home_vehicle_group_search is invalid. Received: " + tag);
            }
            case 129: {
                if ("layout/item_home_vehicle_search_0".equals(tag)) {
                    // item_home_vehicle_search gets VehicleDetailsBinding2, while
                    // VehicleDetailsBinding belongs to fragment_bottom_menu_details (54).
                    // VehicleDetailBinding, without the s, is item_reports_results_adapter at 139.
                    return new VehicleDetailsBinding2(view);
                }
                throw new IllegalArgumentException("The tag for item_home_vehicle_search is invalid. Received: " + tag);
            }
            case 130: {
                if ("layout/item_obbelor_list_0".equals(tag)) {
                    return new VehicleInhibitBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_obbelor_list is invalid. Received: " + tag);
            }
            case 131: {
                if ("layout/item_language_selection_0".equals(tag)) {
                    return new LanguageItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_language_selection is invalid. Received: " + tag);
            }
            case 132: {
                if ("layout/item_license_renewal_license_0".equals(tag)) {
                    return new LicenseCardBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_license_renewal_license is invalid. Received: " + tag);
            }
            case 133: {
                if ("layout/item_live_vision_0".equals(tag)) {
                    return new CameraListItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_live_vision is invalid. Received: " + tag);
            }
            case 134: {
                if ("layout/item_log_book_options_0".equals(tag)) {
                    return new DownloadOptionItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_log_book_options is invalid. Received: " + tag);
            }
            case 135: {
                if ("layout/item_map_component_0".equals(tag)) {
                    return new MapItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_map_component is invalid. Received: " + tag);
            }
            case 136: {
                if ("layout/item_note_types_0".equals(tag)) {
                    return new NoteTypeBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_note_types is invalid. Received: " + tag);
            }
            case 137: {
                if ("layout/item_province_0".equals(tag)) {
                    return new LicenseProvinceItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_province is invalid. Received: " + tag);
            }
            case 138: {
                if ("layout/item_registration_adapter_0".equals(tag)) {
                    return new RegistrationBinding2(view);
                }
                throw new IllegalArgumentException("The tag for item_registration_adapter is invalid. Received: " + tag);
            }
            case 139: {
                if ("layout/item_reports_results_adapter_0".equals(tag)) {
                    return new VehicleDetailBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_reports_results_adapter is invalid. Received: " + tag);
            }
            case 140: {
                if ("layout/item_service_0".equals(tag)) {
                    return new IconTitleRowBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_service is invalid. Received: " + tag);
            }
            case 141: {
                if ("layout/item_service_center_0".equals(tag)) {
                    // item_service_center gets ServiceCenterBinding2. The picker layout
                    // fragment_service_center_picker (93) gets ServiceCenterBinding in the main
                    // switch.
                    return new ServiceCenterBinding2(view);
                }
                throw new IllegalArgumentException("The tag for item_service_center is invalid. Received: " + tag);
            }
            case 142: {
                if ("layout/item_service_page_0".equals(tag)) {
                    return new ServicePageBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_service_page is invalid. Received: " + tag);
            }
            case 143: {
                if ("layout/item_service_type_0".equals(tag)) {
                    return new ServiceTypeItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_service_type is invalid. Received: " + tag);
            }
            case 144: {
                if ("layout/item_tag_actions_0".equals(tag)) {
                    return new VehicleDetailItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_tag_actions is invalid. Received: " + tag);
            }
            case 145: {
                if ("layout/item_top_service_0".equals(tag)) {
                    // item_top_service gets ServiceItemBinding, while ServiceItemBinding2 is built
                    // for unavailable_service_fragment (161) in the other helper.
                    return new ServiceItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_top_service is invalid. Received: " + tag);
            }
            case 146: {
                if ("layout/item_top_services_page_0".equals(tag)) {
                    return new VehicleListBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_top_services_page is invalid. Received: " + tag);
            }
            case 147: {
                if ("layout/item_trip_adapter_0".equals(tag)) {
                    return new TripDetailBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_trip_adapter is invalid. Received: " + tag);
            }
            case 148: {
                if ("layout/item_trip_list_view_0".equals(tag)) {
                    return new TripItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_trip_list_view is invalid. Received: " + tag);
            }
            case 149: {
                if ("layout/item_trips_day_header_0".equals(tag)) {
                    return new TripsDayHeaderBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_trips_day_header is invalid. Received: " + tag);
            }
            case 150: {
                if ("layout/item_trips_vehicle_0".equals(tag)) {
                    // 150 is the top of block 2. A higher code can only arrive here through a
                    // direct call, and it drops out of the switch to null.
                    return new FleetVehicleBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_trips_vehicle is invalid. Received: " + tag);
            }
        }
        // Returns null for codes outside 101 to 150, including codes from the main switch's range.
        // A direct call to the wrong helper therefore gives null, not an exception.
        return null;
    }

    /**
     * Handles block 3, codes 151 to 164, with the same contract as bindFragmentAndItemLayouts. A
     * matching tag constructs the binding, a mismatched or null tag on a known code throws
     * IllegalArgumentException, and any other code returns null. getDataBinder sends every code
     * from 151 to 200 here, so a new code in that range needs its case added to this switch.
     */
    public static ViewDataBinding bindVehicleAndWebLayouts(View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            case 151: {
                if ("layout/item_vehicle_0".equals(tag)) {
                    return new VehicleItemBinding2(view);
                }
                throw new IllegalArgumentException("The tag for item_vehicle is invalid. Received: " + tag);
            }
            case 152: {
                if ("layout/item_vehicle_detail_0".equals(tag)) {
                    // item_vehicle_detail gets LicenceDetailBinding, while
                    // VehicleDetailItemBinding goes to item_tag_actions (144) in the first helper.
                    return new LicenceDetailBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_vehicle_detail is invalid. Received: " + tag);
            }
            case 153: {
                if ("layout/item_vehicle_group_list_0".equals(tag)) {
                    // item_vehicle_group_list gets TripDestinationBinding. The other vehicle group
                    // layouts are item_home_vehicle_group_search (128, FleetGroupBinding) and
                    // fragment_vehicle_group (106, VehicleGroupsBinding).
                    return new TripDestinationBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_vehicle_group_list is invalid. Received: " + tag);
            }
            case 154: {
                if ("layout/item_vehicle_list_0".equals(tag)) {
                    return new VehicleItemBinding3(view);
                }
                throw new IllegalArgumentException("The tag for item_vehicle_list is invalid. Received: " + tag);
            }
            case 155: {
                if ("layout/item_vehicle_type_0".equals(tag)) {
                    return new VehicleTypeItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_vehicle_type is invalid. Received: " + tag);
            }
            case 156: {
                if ("layout/layout_forgot_details_0".equals(tag)) {
                    // LoginBinding is built from an array even on the single-view path: the lone
                    // root is wrapped in a one-element View[]. This case and the multi-view
                    // overload construct it the same way and differ only in how many roots they
                    // pass.
                    return new LoginBinding(new View[]{view});
                }
                throw new IllegalArgumentException("The tag for layout_forgot_details is invalid. Received: " + tag);
            }
            case 157: {
                if ("layout/layout_slider_top_menu_0".equals(tag)) {
                    return new HomeDashboardBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_slider_top_menu is invalid. Received: " + tag);
            }
            case 158: {
                if ("layout/map_style_slider_0".equals(tag)) {
                    return new MapTypeBinding(view);
                }
                throw new IllegalArgumentException("The tag for map_style_slider is invalid. Received: " + tag);
            }
            case 159: {
                if ("layout/refresh_spinner_view_0".equals(tag)) {
                    return new RefreshTimerBinding(view);
                }
                throw new IllegalArgumentException("The tag for refresh_spinner_view is invalid. Received: " + tag);
            }
            case 160: {
                if ("layout/toolbar_layout_0".equals(tag)) {
                    return new ToolbarOnlyBinding(view);
                }
                throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
            }
            case 161: {
                if ("layout/unavailable_service_fragment_0".equals(tag)) {
                    return new ServiceItemBinding2(view);
                }
                throw new IllegalArgumentException("The tag for unavailable_service_fragment is invalid. Received: " + tag);
            }
            case 162: {
                if ("layout/view_esg_chart_tooltip_0".equals(tag)) {
                    return new CardTotalsBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_esg_chart_tooltip is invalid. Received: " + tag);
            }
            case 163: {
                if ("layout/view_phone_number_selector_0".equals(tag)) {
                    return new CountryCodeBinding(view);
                }
                throw new IllegalArgumentException("The tag for view_phone_number_selector is invalid. Received: " + tag);
            }
            case 164: {
                if ("layout/web_view_fragment_0".equals(tag)) {
                    // 164 is the highest code in layoutCodes, so this is the last case any current
                    // layout can reach.
                    return new WebViewBinding3(view);
                }
                throw new IllegalArgumentException("The tag for web_view_fragment is invalid. Received: " + tag);
            }
        }
        // Returns null for codes outside 151 to 164. getDataBinder passes this null straight back,
        // so a code from 165 to 200 with no case here looks to the caller like an unknown layout.
        return null;
    }

    /**
     * Binds a layout inflated with several root views, and only layout_forgot_details is handled.
     * Every other layout returns null here, known or not, even when the single-view overload would
     * bind it. Example: for layout_forgot_details with roots {a, b}, a's tag must be
     * layout/layout_forgot_details_0, and LoginBinding receives both a and b.
     */
    @Override
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // An empty array has no first root to read a tag from, so null is returned before views[0]
        // could throw ArrayIndexOutOfBoundsException.
        if(views.length == 0) {
            return null;
        }
        // Uses the same table as the single-view path, so the 156 in the switch below must stay
        // equal to layout_forgot_details' value in layoutCodes.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is read. The other roots are passed to LoginBinding
            // without their tags being looked at here.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // This runs for every layout known to layoutCodes, not just the one this switch
                // handles. A known layout with an untagged first root throws, while the same
                // layout with a tagged first root returns null.
                throw new RuntimeException("view must have a tag");
            }
            // The switch has a single case. Codes other than 156 leave it and reach the final
            // return null.
            switch(localizedLayoutId) {
                case 156: {
                    if ("layout/layout_forgot_details_0".equals(tag)) {
                        // The whole array is handed over, not just views[0], so the binding gets
                        // every root the caller inflated.
                        return new LoginBinding(views);
                    }
                    throw new IllegalArgumentException("The tag for layout_forgot_details is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * Maps a root tag string back to a layout id, the reverse of what the getDataBinder overloads
     * do, by delegating to LayoutIdMap.layoutIdFor. 0 stands for an unknown tag, both for a null
     * tag and for a tag the map has no entry for. This mirrors layoutCodes, where 0 also means
     * absent.
     */
    @Override
    public final int getLayoutId(String tag) {
        // Checked here so that LayoutIdMap.layoutIdFor is never called with null.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIdFor(tag);
        // A null result becomes 0 before unboxing, which would otherwise throw
        // NullPointerException. A non-null Integer is unboxed and returned as is.
        return tmpVal == null ? 0 : tmpVal;
    }

}
