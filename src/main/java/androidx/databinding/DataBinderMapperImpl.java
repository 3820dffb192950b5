/*
 * Turns a layout resource id plus an inflated root view into the matching ViewDataBinding
 * subclass, and maps between a root view's string tag and its layout id. getDataBinder switches on
 * the layout id first. It then requires the view's tag to equal that layout's one expected string
 * before it builds the binding. getLayoutId does the reverse lookup from tag to id and returns 0
 * when nothing matches, so feeding its result back into getDataBinder reaches the same case.
 * convertBrIdToString reads a fixed int-to-name table held in a nested holder class, which its
 * static initializer fills once. For that round trip to work, a layout needs a case in both
 * switches and an import.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import com.calravex.calravex.R;
import com.calravex.calravex.databinding.ActivityEditCalendarBinding;
import com.calravex.calravex.databinding.ActivityEditEventAdvancedDescriptionBinding;
import com.calravex.calravex.databinding.ActivityEditEventBinding;
import com.calravex.calravex.databinding.ActivityEditEventTagsBinding;
import com.calravex.calravex.databinding.ActivityEventDetailsBinding;
import com.calravex.calravex.databinding.ActivityInvitePeopleBinding;
import com.calravex.calravex.databinding.ActivityLiveStreamBinding;
import com.calravex.calravex.databinding.ActivityMainBinding;
import com.calravex.calravex.databinding.ActivityManagePeopleBinding;
import com.calravex.calravex.databinding.ActivityOrganisationsBinding;
import com.calravex.calravex.databinding.ActivityOtherUserProfileBinding;
import com.calravex.calravex.databinding.ActivitySearchHintBinding;
import com.calravex.calravex.databinding.ActivitySearchTimezoneBinding;
import com.calravex.calravex.databinding.ActivitySelectLocationBinding;
import com.calravex.calravex.databinding.ActivityStreamGridBinding;
import com.calravex.calravex.databinding.ActivityViewStreamBinding;
import com.calravex.calravex.databinding.AttachmentTypeButtonBinding;
import com.calravex.calravex.databinding.AttachmentTypeCalendarSettingsBinding;
import com.calravex.calravex.databinding.AttachmentTypeChatButtonBinding;
import com.calravex.calravex.databinding.AttachmentTypeDocumentBinding;
import com.calravex.calravex.databinding.AttachmentTypeEventInfoActionButtonsBinding;
import com.calravex.calravex.databinding.AttachmentTypeEventInfoBinding;
import com.calravex.calravex.databinding.AttachmentTypeEventInfoCalendarsBinding;
import com.calravex.calravex.databinding.AttachmentTypeEventInfoEventReminderBinding;
import com.calravex.calravex.databinding.AttachmentTypeEventInfoLocationBinding;
import com.calravex.calravex.databinding.AttachmentTypeEventInfoRsvpBinding;
import com.calravex.calravex.databinding.AttachmentTypeEventInfoTagsBinding;
import com.calravex.calravex.databinding.AttachmentTypeEventInfoTimeBinding;
import com.calravex.calravex.databinding.AttachmentTypeImageBinding;
import com.calravex.calravex.databinding.AttachmentTypeTextBinding;
import com.calravex.calravex.databinding.AttachmentTypeTwitterBinding;
import com.calravex.calravex.databinding.AttachmentTypeVideoBinding;
import com.calravex.calravex.databinding.BannerBinding;
import com.calravex.calravex.databinding.CardItemExploreCalendarBinding;
import com.calravex.calravex.databinding.CardItemMemberBinding;
import com.calravex.calravex.databinding.CardItemMyCalendarBinding;
import com.calravex.calravex.databinding.CardItemUserSearchBinding;
import com.calravex.calravex.databinding.EditAdvancedDescriptionButtonBinding;
import com.calravex.calravex.databinding.EditAdvancedDescriptionDocumentBinding;
import com.calravex.calravex.databinding.EditAdvancedDescriptionEventDetailsBinding;
import com.calravex.calravex.databinding.EditAdvancedDescriptionPhotoBinding;
import com.calravex.calravex.databinding.EditAdvancedDescriptionTextBinding;
import com.calravex.calravex.databinding.EditAdvancedDescriptionTwitterBinding;
import com.calravex.calravex.databinding.EditAdvancedDescriptionVideoBinding;
import com.calravex.calravex.databinding.ExplanationCalendarLinksBinding;
import com.calravex.calravex.databinding.FragmentAddProfilePhotoBinding;
import com.calravex.calravex.databinding.FragmentAutocompleteToolbarBinding;
import com.calravex.calravex.databinding.FragmentCalendarDetailsBinding;
import com.calravex.calravex.databinding.FragmentCalendarsBinding;
import com.calravex.calravex.databinding.FragmentChangePasswordBinding;
import com.calravex.calravex.databinding.FragmentChatBinding;
import com.calravex.calravex.databinding.FragmentEditMyProfileBinding;
import com.calravex.calravex.databinding.FragmentEventsBinding;
import com.calravex.calravex.databinding.FragmentLoginBinding;
import com.calravex.calravex.databinding.FragmentMyCalendarsBinding;
import com.calravex.calravex.databinding.FragmentProfileBinding;
import com.calravex.calravex.databinding.FragmentRegisterFromBinding;
import com.calravex.calravex.databinding.FragmentSearchBinding;
import com.calravex.calravex.databinding.FragmentToolbarBinding;
import com.calravex.calravex.databinding.FragmentUserSettingsBinding;
import com.calravex.calravex.databinding.ItemCalendarLinkBinding;
import com.calravex.calravex.databinding.ItemCalendarTagBinding;
import com.calravex.calravex.databinding.ItemColorDotBinding;
import com.calravex.calravex.databinding.ItemColorPickerBinding;
import com.calravex.calravex.databinding.ItemEditTagBinding;
import com.calravex.calravex.databinding.ItemEventBinding;
import com.calravex.calravex.databinding.ItemOrganisationHeaderBinding;
import com.calravex.calravex.databinding.ItemOrganisationRadioBinding;
import com.calravex.calravex.databinding.ItemSettingsBinding;
import com.calravex.calravex.databinding.ItemStreamGridBinding;
import com.calravex.calravex.databinding.ItemTextSectionBinding;
import com.calravex.calravex.databinding.ItemTimezoneBinding;
import com.calravex.calravex.databinding.LayoutSearchBinding;
import com.calravex.calravex.databinding.LoadingStateBinding;
import com.calravex.calravex.databinding.NotificationBodyBinding;
import com.calravex.calravex.databinding.NotificationTypeDefaultBinding;
import com.calravex.calravex.databinding.NotificationTypeShareBinding;
import com.calravex.calravex.databinding.NotificationTypeViewActionBinding;
import com.calravex.calravex.databinding.RecyclerViewLayoutBinding;
import com.calravex.calravex.databinding.RvFooterBinding;
import com.calravex.calravex.databinding.SearchHeaderBinding;
import com.calravex.calravex.databinding.SearchHintBinding;
import com.calravex.calravex.databinding.SearchItemCalendarBinding;
import com.calravex.calravex.databinding.SearchItemEventBinding;
import com.calravex.calravex.databinding.SectionHeaderCalendarLinksBinding;
import com.calravex.calravex.databinding.TimeHeaderBinding;

/**
 * Holds no instance fields; every answer comes from the switch labels and the static table below,
 * so one instance can serve any number of lookups.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Takes no arguments and does nothing, since the mapper needs no setup: all its data lives in
   * switch labels and in the InnerBrLookup table.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Builds the binding for a single-root layout. It succeeds only when layoutId names a layout
   * listed below and the view's tag equals that layout's expected string. A null tag throws
   * RuntimeException, a different tag throws IllegalArgumentException naming the layout and the
   * tag received, and an unlisted layoutId returns null. The two failures use different exception
   * types, so a caller that catches IllegalArgumentException will not catch the missing-tag case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A missing tag is only an error for layouts this mapper knows about.
    switch(layoutId) {
      // Every case below keeps this same shape: read the tag, reject null, compare it with the one
      // expected string, otherwise reject the mismatch.
      case R.layout.activity_edit_calendar: {
        // The tag is read once into a local so that the null test, the comparison and the error
        // message all see the same object.
        final Object tag = view.getTag();
        // The comparison below would simply return false for null without failing. This check
        // exists so that a missing tag is reported with its own exception type rather than as an
        // invalid tag.
        if(tag == null) {
          // Throws RuntimeException rather than IllegalArgumentException, and its message carries
          // no layout name, so the stack trace is the only clue to which case fired.
          throw new RuntimeException("view must have a tag");
        }
        // The literal is the receiver of equals, so a tag of any type can be compared: a
        // non-String tag, such as an Integer set by other code, just compares false and falls
        // through to the throw below, with no cast.
        if ("layout/activity_edit_calendar_0".equals(tag)) {
          // The binding receives the same view and component that were passed in, and is
          // constructed only when the tag matches exactly, including the trailing _0.
          return new ActivityEditCalendarBinding(bindingComponent, view);
        }
        // Reached for any non-null tag that is not the expected string. Concatenation calls
        // toString on the tag, so a tag of "layout/activity_main_0" here produces a message ending
        // in Received: layout/activity_main_0.
        throw new IllegalArgumentException("The tag for activity_edit_calendar is invalid. Received: " + tag);
      }
      // Accepts only "layout/activity_edit_event_0"; the longer tag of
      // activity_edit_event_advanced_description does not match here, because equals compares
      // whole strings, not prefixes.
      case R.layout.activity_edit_event: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_edit_event_0".equals(tag)) {
          return new ActivityEditEventBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_event is invalid. Received: " + tag);
      }
      // Has its own case despite sharing the activity_edit_event prefix; a view tagged
      // "layout/activity_edit_event_0" passed with this id throws instead of binding.
      case R.layout.activity_edit_event_advanced_description: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_edit_event_advanced_description_0".equals(tag)) {
          return new ActivityEditEventAdvancedDescriptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_event_advanced_description is invalid. Received: " + tag);
      }
      // The tag "layout/activity_edit_event_tags_0" gives an ActivityEditEventTagsBinding, a null
      // tag throws RuntimeException, and anything else throws IllegalArgumentException.
      case R.layout.activity_edit_event_tags: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_edit_event_tags_0".equals(tag)) {
          return new ActivityEditEventTagsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_event_tags is invalid. Received: " + tag);
      }
      // getLayoutId maps "layout/activity_event_details_0" back to this same id, so a tag read
      // from a view can go through getLayoutId and then into this method to reach
      // ActivityEventDetailsBinding.
      case R.layout.activity_event_details: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_event_details_0".equals(tag)) {
          return new ActivityEventDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_details is invalid. Received: " + tag);
      }
      // A view from activity_invite_people whose tag was later replaced by other code, for
      // instance with a model object, fails the string comparison and throws
      // IllegalArgumentException.
      case R.layout.activity_invite_people: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_invite_people_0".equals(tag)) {
          return new ActivityInvitePeopleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_people is invalid. Received: " + tag);
      }
      // Only the _0 form is accepted; a tag such as "layout/activity_live_stream_1" throws, since
      // no other suffix is listed for any layout in this switch.
      case R.layout.activity_live_stream: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_live_stream_0".equals(tag)) {
          return new ActivityLiveStreamBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_stream is invalid. Received: " + tag);
      }
      // Trace: with layoutId R.layout.activity_main and tag "layout/activity_main_0", the tag is
      // non-null, equals matches, and an ActivityMainBinding wrapping that view is returned.
      case R.layout.activity_main: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // The comparison is case-sensitive, so "layout/Activity_Manage_People_0" is rejected even
      // though it spells the same layout name.
      case R.layout.activity_manage_people: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_manage_people_0".equals(tag)) {
          return new ActivityManagePeopleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_people is invalid. Received: " + tag);
      }
      // The outcome depends on the layout id first: the same correctly tagged view passed with an
      // id that has no case returns null instead of reaching this check.
      case R.layout.activity_organisations: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_organisations_0".equals(tag)) {
          return new ActivityOrganisationsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_organisations is invalid. Received: " + tag);
      }
      // The message built on failure names activity_other_user_profile, which is the only way to
      // tell this case's error apart from the others in logs.
      case R.layout.activity_other_user_profile: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_other_user_profile_0".equals(tag)) {
          return new ActivityOtherUserProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_other_user_profile is invalid. Received: " + tag);
      }
      // activity_search_hint and the separate search_hint layout further down each have their own
      // case and tag; "layout/search_hint_0" does not satisfy this one.
      case R.layout.activity_search_hint: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_search_hint_0".equals(tag)) {
          return new ActivitySearchHintBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_hint is invalid. Received: " + tag);
      }
      // The same checks apply to activity_search_timezone; bindingComponent is handed to the
      // binding constructor unchanged, whatever the caller supplied.
      case R.layout.activity_search_timezone: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_search_timezone_0".equals(tag)) {
          return new ActivitySearchTimezoneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_timezone is invalid. Received: " + tag);
      }
      // A tag with surrounding whitespace, such as " layout/activity_select_location_0", is
      // non-null but unequal, so it ends in IllegalArgumentException.
      case R.layout.activity_select_location: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_select_location_0".equals(tag)) {
          return new ActivitySelectLocationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_location is invalid. Received: " + tag);
      }
      // activity_stream_grid and item_stream_grid are distinct layouts with distinct tags; an
      // item_stream_grid view passed under this id throws.
      case R.layout.activity_stream_grid: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_stream_grid_0".equals(tag)) {
          return new ActivityStreamGridBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_stream_grid is invalid. Received: " + tag);
      }
      // Nothing is cached, so each successful call constructs a new ActivityViewStreamBinding,
      // even for a view that was bound before.
      case R.layout.activity_view_stream: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_view_stream_0".equals(tag)) {
          return new ActivityViewStreamBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_stream is invalid. Received: " + tag);
      }
      // First of the attachment_type layouts. Like the others, it accepts exactly one tag string
      // and has no fallback to a shared binding class.
      case R.layout.attachment_type_button: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/attachment_type_button_0".equals(tag)) {
          return new AttachmentTypeButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for attachment_type_button is invalid. Received: " + tag);
      }
      // The validation is the same as for attachment_type_button, but the exception message
      // repeats this layout's own name, so the two mismatches can be told apart.
      case R.layout.attachment_type_calendar_settings: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/attachment_type_calendar_settings_0".equals(tag)) {
          return new AttachmentTypeCalendarSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for attachment_type_calendar_settings is invalid. Received: " + tag);
      }
      // A null tag here raises the same generic RuntimeException as in every other case, with no
      // layout named.
      case R.layout.attachment_type_chat_button: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/attachment_type_chat_button_0".equals(tag)) {
          return new AttachmentTypeChatButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for attachment_type_chat_button is invalid. Received: " + tag);
      }
      // A view tagged "layout/attachment_type_document_0" yields AttachmentTypeDocumentBinding.
      // The tag "layout/edit_advanced_description_document_0" throws, although both names end in
      // document.
      case R.layout.attachment_type_document: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/attachment_type_document_0".equals(tag)) {
          return new AttachmentTypeDocumentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for attachment_type_document is invalid. Received: " + tag);
      }
      // attachment_type_event_info is a prefix of several following layout names, yet each has its
      // own id and full-string tag, so no prefix matching happens.
      case R.layout.attachment_type_event_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/attachment_type_event_info_0".equals(tag)) {
          return new AttachmentTypeEventInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for attachment_type_event_info is invalid. Received: " + tag);
      }
      // Expects "layout/attachment_type_event_info_action_buttons_0" in full; the shorter
      // attachment_type_event_info tag is rejected.
      case R.layout.attachment_type_event_info_action_buttons: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/attachment_type_event_info_action_buttons_0".equals(tag)) {
          return new AttachmentTypeEventInfoActionButtonsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for attachment_type_event_info_action_buttons is invalid. Received: " + tag);
      }
      // AttachmentTypeEventInfoCalendarsBinding is returned as its ViewDataBinding supertype, so
      // callers cast the result to reach its specific members.
      case R.layout.attachment_type_event_info_calendars: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/attachment_type_event_info_calendars_0".equals(tag)) {
          return new AttachmentTypeEventInfoCalendarsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for attachment_type_event_info_calendars is invalid. Received: " + tag);
      }
      // Like every case, this block ends in a return or a throw, so control can never fall through
      // to the next label.
      case R.layout.attachment_type_event_info_event_reminder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/attachment_type_event_info_event_reminder_0".equals(tag)) {
          return new AttachmentTypeEventInfoEventReminderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for attachment_type_event_info_event_reminder is invalid. Received: " + tag);
      }
      // getLayoutId holds the reverse entry for "layout/attachment_type_event_info_location_0",
      // which keeps the two lookups consistent for this layout.
      case R.layout.attachment_type_event_info_location: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/attachment_type_event_info_location_0".equals(tag)) {
          return new AttachmentTypeEventInfoLocationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for attachment_type_event_info_location is invalid. Received: " + tag);
      }
      // A mismatch throws before any binding is constructed, so no half-built
      // AttachmentTypeEventInfoRsvpBinding is ever returned.
      case R.layout.attachment_type_event_info_rsvp: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/attachment_type_event_info_rsvp_0".equals(tag)) {
          return new AttachmentTypeEventInfoRsvpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for attachment_type_event_info_rsvp is invalid. Received: " + tag);
      }
      // This layout is separate from activity_edit_event_tags and item_calendar_tag, which each
      // have their own ids and tags.
      case R.layout.attachment_type_event_info_tags: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/attachment_type_event_info_tags_0".equals(tag)) {
          return new AttachmentTypeEventInfoTagsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for attachment_type_event_info_tags is invalid. Received: " + tag);
      }
      // time_header, later in the switch, has its own id and tag; its tag is rejected here.
      case R.layout.attachment_type_event_info_time: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/attachment_type_event_info_time_0".equals(tag)) {
          return new AttachmentTypeEventInfoTimeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for attachment_type_event_info_time is invalid. Received: " + tag);
      }
      // A view tagged for edit_advanced_description_photo and passed under this id throws
      // IllegalArgumentException.
      case R.layout.attachment_type_image: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/attachment_type_image_0".equals(tag)) {
          return new AttachmentTypeImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for attachment_type_image is invalid. Received: " + tag);
      }
      // fragment_profile sits among the item layouts rather than with the other fragment cases;
      // the order of switch cases has no effect on which case is chosen.
      case R.layout.fragment_profile: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      // Expects "layout/item_organisation_header_0"; a view tagged for item_organisation_radio is
      // rejected.
      case R.layout.item_organisation_header: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_organisation_header_0".equals(tag)) {
          return new ItemOrganisationHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_organisation_header is invalid. Received: " + tag);
      }
      // Checked against its own full tag, like every case here; no two cases share a tag string.
      case R.layout.item_organisation_radio: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_organisation_radio_0".equals(tag)) {
          return new ItemOrganisationRadioBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_organisation_radio is invalid. Received: " + tag);
      }
      // ItemSettingsBinding is created only after both the null check and the equality check pass.
      case R.layout.item_settings: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_settings_0".equals(tag)) {
          return new ItemSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_settings is invalid. Received: " + tag);
      }
      // The tag "layout/activity_stream_grid_0" is rejected here even though it also ends in
      // stream_grid_0.
      case R.layout.item_stream_grid: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_stream_grid_0".equals(tag)) {
          return new ItemStreamGridBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_stream_grid is invalid. Received: " + tag);
      }
      // Failing input reports "The tag for item_text_section is invalid" followed by the tag's
      // toString value.
      case R.layout.item_text_section: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_text_section_0".equals(tag)) {
          return new ItemTextSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_text_section is invalid. Received: " + tag);
      }
      // This layout is separate from activity_search_timezone, and each case compares only against
      // its own literal.
      case R.layout.item_timezone: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_timezone_0".equals(tag)) {
          return new ItemTimezoneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_timezone is invalid. Received: " + tag);
      }
      // The expected tag reads "layout/layout_search_0", with the word layout appearing twice, and
      // both occurrences are needed for a match.
      case R.layout.layout_search: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_search_0".equals(tag)) {
          return new LayoutSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_search is invalid. Received: " + tag);
      }
      // A mismatched tag throws instead of returning null, so a null result can only signal an
      // unknown layout id, never a wrong tag.
      case R.layout.loading_state: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/loading_state_0".equals(tag)) {
          return new LoadingStateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for loading_state is invalid. Received: " + tag);
      }
      // The binding constructor is handed the exact view whose tag was just checked.
      case R.layout.notification_body: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/notification_body_0".equals(tag)) {
          return new NotificationBodyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_body is invalid. Received: " + tag);
      }
      // Expects "layout/notification_type_default_0"; the share and view_action variants below are
      // separate cases.
      case R.layout.notification_type_default: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/notification_type_default_0".equals(tag)) {
          return new NotificationTypeDefaultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_type_default is invalid. Received: " + tag);
      }
      // A view carrying the default variant's tag throws under this id.
      case R.layout.notification_type_share: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/notification_type_share_0".equals(tag)) {
          return new NotificationTypeShareBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_type_share is invalid. Received: " + tag);
      }
      // Last of the notification cases, with the same null and mismatch handling.
      case R.layout.notification_type_view_action: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/notification_type_view_action_0".equals(tag)) {
          return new NotificationTypeViewActionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_type_view_action is invalid. Received: " + tag);
      }
      // The id alone never suffices; a matching tag is required before RecyclerViewLayoutBinding
      // is returned.
      case R.layout.recycler_view_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/recycler_view_layout_0".equals(tag)) {
          return new RecyclerViewLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_view_layout is invalid. Received: " + tag);
      }
      // Despite the short name the same rule holds: "layout/rv_footer_0" is the only accepted tag.
      case R.layout.rv_footer: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/rv_footer_0".equals(tag)) {
          return new RvFooterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_footer is invalid. Received: " + tag);
      }
      // A null tag is an error here, although an id with no case at all would have returned null.
      case R.layout.search_header: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/search_header_0".equals(tag)) {
          return new SearchHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_header is invalid. Received: " + tag);
      }
      // This layout is distinct from activity_search_hint above, and
      // "layout/activity_search_hint_0" is rejected under this id.
      case R.layout.search_hint: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/search_hint_0".equals(tag)) {
          return new SearchHintBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_hint is invalid. Received: " + tag);
      }
      // card_item_explore_calendar and card_item_my_calendar have their own cases, so their tags
      // fail here.
      case R.layout.search_item_calendar: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/search_item_calendar_0".equals(tag)) {
          return new SearchItemCalendarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_item_calendar is invalid. Received: " + tag);
      }
      // A view tagged "layout/item_event_0" throws here, since equals requires the full string.
      case R.layout.search_item_event: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/search_item_event_0".equals(tag)) {
          return new SearchItemEventBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_item_event is invalid. Received: " + tag);
      }
      // explanation_calendar_links and item_calendar_link further on each have their own tag, and
      // neither matches this case.
      case R.layout.section_header_calendar_links: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/section_header_calendar_links_0".equals(tag)) {
          return new SectionHeaderCalendarLinksBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for section_header_calendar_links is invalid. Received: " + tag);
      }
      // On a mismatch the message names time_header, which lets logs separate it from
      // attachment_type_event_info_time.
      case R.layout.time_header: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/time_header_0".equals(tag)) {
          return new TimeHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for time_header is invalid. Received: " + tag);
      }
      // Listed apart from the other attachment cases; its position in the switch makes no
      // difference.
      case R.layout.attachment_type_text: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/attachment_type_text_0".equals(tag)) {
          return new AttachmentTypeTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for attachment_type_text is invalid. Received: " + tag);
      }
      // Expects "layout/attachment_type_twitter_0"; edit_advanced_description_twitter has a
      // different id and tag.
      case R.layout.attachment_type_twitter: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/attachment_type_twitter_0".equals(tag)) {
          return new AttachmentTypeTwitterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for attachment_type_twitter is invalid. Received: " + tag);
      }
      // The same checks apply, returning AttachmentTypeVideoBinding only on an exact match.
      case R.layout.attachment_type_video: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/attachment_type_video_0".equals(tag)) {
          return new AttachmentTypeVideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for attachment_type_video is invalid. Received: " + tag);
      }
      // getLayoutId maps "layout/banner_0" back to R.layout.banner, so the two lookups agree for
      // this layout.
      case R.layout.banner: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/banner_0".equals(tag)) {
          return new BannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for banner is invalid. Received: " + tag);
      }
      // Each card item case is validated on its own, with no shared handling between them.
      case R.layout.card_item_explore_calendar: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/card_item_explore_calendar_0".equals(tag)) {
          return new CardItemExploreCalendarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_item_explore_calendar is invalid. Received: " + tag);
      }
      // A tag belonging to any other card item layout throws IllegalArgumentException here.
      case R.layout.card_item_member: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/card_item_member_0".equals(tag)) {
          return new CardItemMemberBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_item_member is invalid. Received: " + tag);
      }
      // Expects "layout/card_item_my_calendar_0"; the explore variant's tag is rejected.
      case R.layout.card_item_my_calendar: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/card_item_my_calendar_0".equals(tag)) {
          return new CardItemMyCalendarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_item_my_calendar is invalid. Received: " + tag);
      }
      // Last card case, with the same null and mismatch handling.
      case R.layout.card_item_user_search: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/card_item_user_search_0".equals(tag)) {
          return new CardItemUserSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_item_user_search is invalid. Received: " + tag);
      }
      // First of the edit_advanced_description layouts; each variant below has its own binding
      // class and tag.
      case R.layout.edit_advanced_description_button: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/edit_advanced_description_button_0".equals(tag)) {
          return new EditAdvancedDescriptionButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for edit_advanced_description_button is invalid. Received: " + tag);
      }
      // The tags of this layout and attachment_type_document are not interchangeable: each is
      // accepted only under its own id.
      case R.layout.edit_advanced_description_document: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/edit_advanced_description_document_0".equals(tag)) {
          return new EditAdvancedDescriptionDocumentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for edit_advanced_description_document is invalid. Received: " + tag);
      }
      // Expects its own full tag; the tag of activity_event_details is rejected.
      case R.layout.edit_advanced_description_event_details: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/edit_advanced_description_event_details_0".equals(tag)) {
          return new EditAdvancedDescriptionEventDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for edit_advanced_description_event_details is invalid. Received: " + tag);
      }
      // Returns EditAdvancedDescriptionPhotoBinding only on an exact match.
      case R.layout.edit_advanced_description_photo: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/edit_advanced_description_photo_0".equals(tag)) {
          return new EditAdvancedDescriptionPhotoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for edit_advanced_description_photo is invalid. Received: " + tag);
      }
      // The attachment_type_text tag throws under this id.
      case R.layout.edit_advanced_description_text: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/edit_advanced_description_text_0".equals(tag)) {
          return new EditAdvancedDescriptionTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for edit_advanced_description_text is invalid. Received: " + tag);
      }
      // The attachment_type_twitter tag is rejected here, as this tag is rejected there.
      case R.layout.edit_advanced_description_twitter: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/edit_advanced_description_twitter_0".equals(tag)) {
          return new EditAdvancedDescriptionTwitterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for edit_advanced_description_twitter is invalid. Received: " + tag);
      }
      // Last of the edit_advanced_description variants.
      case R.layout.edit_advanced_description_video: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/edit_advanced_description_video_0".equals(tag)) {
          return new EditAdvancedDescriptionVideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for edit_advanced_description_video is invalid. Received: " + tag);
      }
      // A view with the matching tag yields ExplanationCalendarLinksBinding, and getLayoutId holds
      // the reverse entry.
      case R.layout.explanation_calendar_links: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/explanation_calendar_links_0".equals(tag)) {
          return new ExplanationCalendarLinksBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for explanation_calendar_links is invalid. Received: " + tag);
      }
      // Start of the fragment layouts; this one expects "layout/fragment_add_profile_photo_0".
      case R.layout.fragment_add_profile_photo: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_add_profile_photo_0".equals(tag)) {
          return new FragmentAddProfilePhotoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_profile_photo is invalid. Received: " + tag);
      }
      // fragment_autocomplete_toolbar and fragment_toolbar are separate cases, and neither tag
      // satisfies the other.
      case R.layout.fragment_autocomplete_toolbar: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_autocomplete_toolbar_0".equals(tag)) {
          return new FragmentAutocompleteToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_autocomplete_toolbar is invalid. Received: " + tag);
      }
      // Returns FragmentCalendarDetailsBinding only for its exact tag.
      case R.layout.fragment_calendar_details: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_calendar_details_0".equals(tag)) {
          return new FragmentCalendarDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calendar_details is invalid. Received: " + tag);
      }
      // fragment_calendars and fragment_my_calendars are separate, so
      // "layout/fragment_my_calendars_0" throws under this id.
      case R.layout.fragment_calendars: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_calendars_0".equals(tag)) {
          return new FragmentCalendarsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calendars is invalid. Received: " + tag);
      }
      // Nothing in this case inspects the view beyond its tag.
      case R.layout.fragment_change_password: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new FragmentChangePasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      // A mismatched tag is echoed in the exception message after the layout name fragment_chat.
      case R.layout.fragment_chat: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_chat_0".equals(tag)) {
          return new FragmentChatBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      // This layout is distinct from fragment_profile; each tag matches only its own layout.
      case R.layout.fragment_edit_my_profile: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_edit_my_profile_0".equals(tag)) {
          return new FragmentEditMyProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_my_profile is invalid. Received: " + tag);
      }
      // Returns FragmentEventsBinding only for "layout/fragment_events_0".
      case R.layout.fragment_events: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_events_0".equals(tag)) {
          return new FragmentEventsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_events is invalid. Received: " + tag);
      }
      // A null tag throws before any binding is made.
      case R.layout.fragment_login: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      // Rejects the tag of fragment_calendars, just as that case rejects this one's.
      case R.layout.fragment_my_calendars: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_my_calendars_0".equals(tag)) {
          return new FragmentMyCalendarsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_calendars is invalid. Received: " + tag);
      }
      // Expects "layout/fragment_register_from_0", spelled exactly as the layout name stands.
      case R.layout.fragment_register_from: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_register_from_0".equals(tag)) {
          return new FragmentRegisterFromBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_from is invalid. Received: " + tag);
      }
      // This layout is separate from layout_search and search_header, each with its own tag.
      case R.layout.fragment_search: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      // Accepts only its own tag, not the tag of fragment_autocomplete_toolbar.
      case R.layout.fragment_toolbar: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_toolbar_0".equals(tag)) {
          return new FragmentToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_toolbar is invalid. Received: " + tag);
      }
      // Last fragment case.
      case R.layout.fragment_user_settings: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_user_settings_0".equals(tag)) {
          return new FragmentUserSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_settings is invalid. Received: " + tag);
      }
      // Returns ItemCalendarLinkBinding; item_calendar_tag next is a separate case.
      case R.layout.item_calendar_link: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_calendar_link_0".equals(tag)) {
          return new ItemCalendarLinkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_calendar_link is invalid. Received: " + tag);
      }
      // Expects "layout/item_calendar_tag_0"; the item_calendar_link tag is rejected.
      case R.layout.item_calendar_tag: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_calendar_tag_0".equals(tag)) {
          return new ItemCalendarTagBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_calendar_tag is invalid. Received: " + tag);
      }
      // item_color_dot and item_color_picker are separate, and their tags are not interchangeable.
      case R.layout.item_color_dot: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_color_dot_0".equals(tag)) {
          return new ItemColorDotBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_color_dot is invalid. Received: " + tag);
      }
      // Same checks as item_color_dot, against its own tag.
      case R.layout.item_color_picker: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_color_picker_0".equals(tag)) {
          return new ItemColorPickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_color_picker is invalid. Received: " + tag);
      }
      // Returns ItemEditTagBinding only on an exact match.
      case R.layout.item_edit_tag: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_edit_tag_0".equals(tag)) {
          return new ItemEditTagBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_tag is invalid. Received: " + tag);
      }
      // The final listed layout; any other id falls to the default branch.
      case R.layout.item_event: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_event_0".equals(tag)) {
          return new ItemEventBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + tag);
      }
      // Reached for any id without a case, including the 0 that getLayoutId returns on no match,
      // since resource ids are nonzero. The null result tells the caller this mapper has no
      // binding for that layout.
      default:
        return null;
    }
  }

  /**
   * Overload for bindings built from several root views. Here it returns null for every layoutId
   * and every array, so none of the layouts above can be bound through this path, and the views
   * argument is never read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its layout resource id. Returns 0 for a null
   * tag or any string without a case, and 0 is never a valid resource id. Each tag here mirrors
   * the literal checked in getDataBinder, so passing the result, with the same view, to
   * getDataBinder reaches the matching binding.
   */
  @Override
  public int getLayoutId(String tag) {
    // Guarded before the switch because a string switch on null throws NullPointerException; with
    // this check, null maps to 0 instead.
    if (tag == null) {
      return 0;
    }
    // A string switch matches by exact, case-sensitive equality, so case order does not matter.
    // Example: "layout/banner_0" returns R.layout.banner, while "layout/banner_1" or
    // "layout/Banner_0" reach default and yield 0.
    switch (tag) {
      // Each case pairs a tag with the id whose getDataBinder case checks that exact tag; changing
      // one side without the other breaks the round trip.
      case "layout/edit_advanced_description_document_0":
        return R.layout.edit_advanced_description_document;
      // The repeated word in "layout/layout_search_0" is part of the tag and matches the literal
      // in getDataBinder.
      case "layout/layout_search_0":
        return R.layout.layout_search;
      case "layout/item_text_section_0":
        return R.layout.item_text_section;
      case "layout/time_header_0":
        return R.layout.time_header;
      case "layout/fragment_toolbar_0":
        return R.layout.fragment_toolbar;
      case "layout/attachment_type_image_0":
        return R.layout.attachment_type_image;
      case "layout/item_color_dot_0":
        return R.layout.item_color_dot;
      case "layout/activity_invite_people_0":
        return R.layout.activity_invite_people;
      case "layout/fragment_user_settings_0":
        return R.layout.fragment_user_settings;
      case "layout/fragment_search_0":
        return R.layout.fragment_search;
      // activity_edit_event and activity_edit_event_advanced_description map separately, and the
      // longer tag never matches this case.
      case "layout/activity_edit_event_0":
        return R.layout.activity_edit_event;
      case "layout/item_calendar_tag_0":
        return R.layout.item_calendar_tag;
      case "layout/fragment_chat_0":
        return R.layout.fragment_chat;
      case "layout/activity_select_location_0":
        return R.layout.activity_select_location;
      case "layout/item_color_picker_0":
        return R.layout.item_color_picker;
      case "layout/fragment_change_password_0":
        return R.layout.fragment_change_password;
      case "layout/notification_type_share_0":
        return R.layout.notification_type_share;
      case "layout/item_event_0":
        return R.layout.item_event;
      case "layout/activity_edit_event_advanced_description_0":
        return R.layout.activity_edit_event_advanced_description;
      case "layout/notification_type_default_0":
        return R.layout.notification_type_default;
      case "layout/fragment_login_0":
        return R.layout.fragment_login;
      case "layout/attachment_type_event_info_location_0":
        return R.layout.attachment_type_event_info_location;
      case "layout/section_header_calendar_links_0":
        return R.layout.section_header_calendar_links;
      case "layout/rv_footer_0":
        return R.layout.rv_footer;
      case "layout/item_calendar_link_0":
        return R.layout.item_calendar_link;
      case "layout/item_settings_0":
        return R.layout.item_settings;
      case "layout/attachment_type_text_0":
        return R.layout.attachment_type_text;
      case "layout/attachment_type_document_0":
        return R.layout.attachment_type_document;
      case "layout/search_header_0":
        return R.layout.search_header;
      case "layout/attachment_type_event_info_action_buttons_0":
        return R.layout.attachment_type_event_info_action_buttons;
      case "layout/item_organisation_radio_0":
        return R.layout.item_organisation_radio;
      case "layout/attachment_type_event_info_calendars_0":
        return R.layout.attachment_type_event_info_calendars;
      case "layout/activity_organisations_0":
        return R.layout.activity_organisations;
      case "layout/edit_advanced_description_photo_0":
        return R.layout.edit_advanced_description_photo;
      case "layout/explanation_calendar_links_0":
        return R.layout.explanation_calendar_links;
      case "layout/edit_advanced_description_twitter_0":
        return R.layout.edit_advanced_description_twitter;
      case "layout/edit_advanced_description_event_details_0":
        return R.layout.edit_advanced_description_event_details;
      case "layout/fragment_edit_my_profile_0":
        return R.layout.fragment_edit_my_profile;
      case "layout/attachment_type_twitter_0":
        return R.layout.attachment_type_twitter;
      case "layout/search_item_calendar_0":
        return R.layout.search_item_calendar;
      case "layout/activity_view_stream_0":
        return R.layout.activity_view_stream;
      case "layout/attachment_type_chat_button_0":
        return R.layout.attachment_type_chat_button;
      case "layout/activity_edit_calendar_0":
        return R.layout.activity_edit_calendar;
      case "layout/loading_state_0":
        return R.layout.loading_state;
      case "layout/card_item_member_0":
        return R.layout.card_item_member;
      case "layout/activity_edit_event_tags_0":
        return R.layout.activity_edit_event_tags;
      case "layout/notification_body_0":
        return R.layout.notification_body;
      case "layout/activity_search_timezone_0":
        return R.layout.activity_search_timezone;
      case "layout/search_hint_0":
        return R.layout.search_hint;
      // Trace: "layout/banner_0" returns R.layout.banner; getDataBinder with that id and a view
      // carrying the same tag then builds a BannerBinding.
      case "layout/banner_0":
        return R.layout.banner;
      case "layout/activity_main_0":
        return R.layout.activity_main;
      case "layout/attachment_type_event_info_rsvp_0":
        return R.layout.attachment_type_event_info_rsvp;
      case "layout/attachment_type_event_info_tags_0":
        return R.layout.attachment_type_event_info_tags;
      case "layout/attachment_type_event_info_time_0":
        return R.layout.attachment_type_event_info_time;
      case "layout/card_item_explore_calendar_0":
        return R.layout.card_item_explore_calendar;
      case "layout/edit_advanced_description_video_0":
        return R.layout.edit_advanced_description_video;
      case "layout/card_item_user_search_0":
        return R.layout.card_item_user_search;
      case "layout/fragment_calendars_0":
        return R.layout.fragment_calendars;
      case "layout/attachment_type_event_info_event_reminder_0":
        return R.layout.attachment_type_event_info_event_reminder;
      case "layout/search_item_event_0":
        return R.layout.search_item_event;
      case "layout/attachment_type_calendar_settings_0":
        return R.layout.attachment_type_calendar_settings;
      case "layout/activity_stream_grid_0":
        return R.layout.activity_stream_grid;
      case "layout/fragment_register_from_0":
        return R.layout.fragment_register_from;
      case "layout/activity_other_user_profile_0":
        return R.layout.activity_other_user_profile;
      case "layout/fragment_autocomplete_toolbar_0":
        return R.layout.fragment_autocomplete_toolbar;
      case "layout/fragment_my_calendars_0":
        return R.layout.fragment_my_calendars;
      case "layout/attachment_type_video_0":
        return R.layout.attachment_type_video;
      case "layout/attachment_type_button_0":
        return R.layout.attachment_type_button;
      case "layout/item_timezone_0":
        return R.layout.item_timezone;
      case "layout/notification_type_view_action_0":
        return R.layout.notification_type_view_action;
      case "layout/fragment_add_profile_photo_0":
        return R.layout.fragment_add_profile_photo;
      case "layout/activity_event_details_0":
        return R.layout.activity_event_details;
      case "layout/activity_manage_people_0":
        return R.layout.activity_manage_people;
      case "layout/edit_advanced_description_button_0":
        return R.layout.edit_advanced_description_button;
      case "layout/item_edit_tag_0":
        return R.layout.item_edit_tag;
      case "layout/activity_live_stream_0":
        return R.layout.activity_live_stream;
      case "layout/activity_search_hint_0":
        return R.layout.activity_search_hint;
      case "layout/item_stream_grid_0":
        return R.layout.item_stream_grid;
      case "layout/recycler_view_layout_0":
        return R.layout.recycler_view_layout;
      case "layout/edit_advanced_description_text_0":
        return R.layout.edit_advanced_description_text;
      case "layout/fragment_profile_0":
        return R.layout.fragment_profile;
      case "layout/attachment_type_event_info_0":
        return R.layout.attachment_type_event_info;
      case "layout/item_organisation_header_0":
        return R.layout.item_organisation_header;
      case "layout/fragment_calendar_details_0":
        return R.layout.fragment_calendar_details;
      case "layout/fragment_events_0":
        return R.layout.fragment_events;
      case "layout/card_item_my_calendar_0":
        return R.layout.card_item_my_calendar;
      // Unmatched non-null tags break out to the shared return after the switch instead of
      // returning here.
      default:
        break;
    }
    // 0 is the no-match value; getDataBinder's default branch turns it into null.
    return 0;
  }

  /**
   * Looks up the name for a numeric binding-property id in InnerBrLookup. SparseArray.get returns
   * null for an absent key, so ids outside 0 to 60 yield null rather than throwing. Example: 28
   * gives "viewModel", 0 gives "_all", and 61 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // First access to InnerBrLookup.sKeys triggers that class's static initializer, so the table
    // is full before this read.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class whose only member is the id-to-name table; because it is a separate class, the
   * table is built on first use of convertBrIdToString rather than when DataBinderMapperImpl
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * SparseArray maps int keys to values without boxing, using sorted key arrays and binary
     * search. It is written only in the static block below and only read afterwards.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>();

    static {
      // Key 0 maps to "_all", and the keys then run 1 through 60 consecutively, one name per id,
      // with no gaps and no duplicate keys.
      sKeys.put(0, "_all");
      // Keys are inserted in ascending order, so each put lands after every existing key and the
      // backing arrays stay sorted without shifting elements.
      sKeys.put(1, "eventDetailsListener");
      sKeys.put(2, "muteChatThread");
      sKeys.put(3, "listener");
      sKeys.put(4, "documentBtnListener");
      sKeys.put(5, "formattedTime");
      sKeys.put(6, "createEventEnabled");
      sKeys.put(7, "view");
      sKeys.put(8, "userSettingsListener");
      sKeys.put(9, "zone");
      sKeys.put(10, "formattedDate");
      sKeys.put(11, "contact");
      sKeys.put(12, "mediaItem");
      sKeys.put(13, "model");
      sKeys.put(14, "tag");
      sKeys.put(15, "text");
      sKeys.put(16, "id");
      sKeys.put(17, "item");
      sKeys.put(18, "isPlaying");
      sKeys.put(19, "offset");
      sKeys.put(20, "resource");
      sKeys.put(21, "list");
      sKeys.put(22, "videoAttachment");
      sKeys.put(23, "tags");
      sKeys.put(24, "isLoading");
      sKeys.put(25, "showChat");
      sKeys.put(26, "eventData");
      sKeys.put(27, "mediaBtnListener");
      sKeys.put(28, "viewModel");
      sKeys.put(29, "interval");
      sKeys.put(30, "position");
      sKeys.put(31, "shortName");
      sKeys.put(32, "actions");
      sKeys.put(33, "dateTime");
      sKeys.put(34, "color");
      sKeys.put(35, "activity");
      sKeys.put(36, "liveStreamUiListener");
      sKeys.put(37, "isBannerVisible");
      sKeys.put(38, "textItem");
      sKeys.put(39, "loadingState");
      sKeys.put(40, "showEmptyStatePlaceholder");
      sKeys.put(41, "title");
      sKeys.put(42, "baseActivity");
      sKeys.put(43, "itemText");
      sKeys.put(44, "listViewModel");
      sKeys.put(45, "textBtnListener");
      sKeys.put(46, "uid");
      sKeys.put(47, "streamGridListener");
      sKeys.put(48, "itemViewModel");
      sKeys.put(49, "clickListener");
      sKeys.put(50, "webViewLoaded");
      sKeys.put(51, "buttonBtnListener");
      sKeys.put(52, "prettyPrint");
      sKeys.put(53, "twitterBtnListener");
      sKeys.put(54, "fabListener");
      sKeys.put(55, "streamName");
      sKeys.put(56, "searchHint");
      sKeys.put(57, "fragment");
      sKeys.put(58, "viewStreamListener");
      sKeys.put(59, "location");
      // 60 is the highest key, so convertBrIdToString returns null for 61 and above and for any
      // negative id.
      sKeys.put(60, "profileSettingsListener");
    }
  }
}
