/*
 * Links this app's layout resources to the binding classes that wrap them, for the AndroidX data
 * binding runtime whose DataBinderMapper it extends. A layout resource id is first turned into a
 * small local number, 1 to 54, through INTERNAL_LAYOUT_ID_LOOKUP. In getDataBinder that number
 * picks a branch, which checks the root view's tag and then builds the matching BindingImpl from
 * the given component and view. getLayoutId works in the other direction, from a tag string to a
 * resource id through InnerLayoutIdLookup, and convertBrIdToString turns binding variable ids into
 * names through InnerBrLookup. collectDependencies returns the mappers of other modules and
 * libraries, for layouts and ids not listed here. All tables are static, filled once in class
 * initializers and only read afterwards.
 */
package ai.fw.oneiromancy;

import ai.fw.oneiromancy.databinding.ActicitySplashBindingImpl;
import ai.fw.oneiromancy.databinding.ActionIntroduceDialogBindingImpl;
import ai.fw.oneiromancy.databinding.ActivityAboutBindingImpl;
import ai.fw.oneiromancy.databinding.ActivityAccountSafeBindingImpl;
import ai.fw.oneiromancy.databinding.ActivityAiModelBindingImpl;
import ai.fw.oneiromancy.databinding.ActivityBreatheResultBindingImpl;
import ai.fw.oneiromancy.databinding.ActivityBrithdayBindingImpl;
import ai.fw.oneiromancy.databinding.ActivityCharacterSelectBindingImpl;
import ai.fw.oneiromancy.databinding.ActivityDreamBindingImpl;
import ai.fw.oneiromancy.databinding.ActivityDreamFeedbackBindingImpl;
import ai.fw.oneiromancy.databinding.ActivityFeedbackBindingImpl;
import ai.fw.oneiromancy.databinding.ActivityGenderBindingImpl;
import ai.fw.oneiromancy.databinding.ActivityHonorBindingImpl;
import ai.fw.oneiromancy.databinding.ActivityHonorDetailBindingImpl;
import ai.fw.oneiromancy.databinding.ActivityIntroductionBindingImpl;
import ai.fw.oneiromancy.databinding.ActivityLoginBindingImpl;
import ai.fw.oneiromancy.databinding.ActivityMainBindingImpl;
import ai.fw.oneiromancy.databinding.ActivityMobileUpdateBindingImpl;
import ai.fw.oneiromancy.databinding.ActivityMusicDetailsBindingImpl;
import ai.fw.oneiromancy.databinding.ActivityMusicPlayBindingImpl;
import ai.fw.oneiromancy.databinding.ActivityNickBindingImpl;
import ai.fw.oneiromancy.databinding.ActivityRestDetailBindingImpl;
import ai.fw.oneiromancy.databinding.ActivitySongBindingImpl;
import ai.fw.oneiromancy.databinding.ActivityVipBindingImpl;
import ai.fw.oneiromancy.databinding.ActivityWebBindingImpl;
import ai.fw.oneiromancy.databinding.BreatheEndDialogBindingImpl;
import ai.fw.oneiromancy.databinding.CalenderDialogBindingImpl;
import ai.fw.oneiromancy.databinding.CommonDialogBindingImpl;
import ai.fw.oneiromancy.databinding.DialogLogoutBindingImpl;
import ai.fw.oneiromancy.databinding.DialogPrivacyLayoutBindingImpl;
import ai.fw.oneiromancy.databinding.DreamFeedbackDialogBindingImpl;
import ai.fw.oneiromancy.databinding.FragmentCenterBindingImpl;
import ai.fw.oneiromancy.databinding.FragmentDiaryBindingImpl;
import ai.fw.oneiromancy.databinding.FragmentDreamBindingImpl;
import ai.fw.oneiromancy.databinding.FragmentMusicBindingImpl;
import ai.fw.oneiromancy.databinding.FragmentRestBindingImpl;
import ai.fw.oneiromancy.databinding.GenderDialogBindingImpl;
import ai.fw.oneiromancy.databinding.HintDialogBindingImpl;
import ai.fw.oneiromancy.databinding.ItemCharacterBindingImpl;
import ai.fw.oneiromancy.databinding.ItemDiaryBindingImpl;
import ai.fw.oneiromancy.databinding.ItemFaceBindingImpl;
import ai.fw.oneiromancy.databinding.ItemHonorBindingImpl;
import ai.fw.oneiromancy.databinding.ItemMusicBindingImpl;
import ai.fw.oneiromancy.databinding.ItemMusicSongWhiteBindingImpl;
import ai.fw.oneiromancy.databinding.ItemMusicStyleBindingImpl;
import ai.fw.oneiromancy.databinding.ItemPlaylistSongBindingImpl;
import ai.fw.oneiromancy.databinding.ItemRelaxMusicBindingImpl;
import ai.fw.oneiromancy.databinding.ItemVipBindingImpl;
import ai.fw.oneiromancy.databinding.MusicListDialogBindingImpl;
import ai.fw.oneiromancy.databinding.MusicStyleDialogBindingImpl;
import ai.fw.oneiromancy.databinding.ShareDialogBindingImpl;
import ai.fw.oneiromancy.databinding.ToolbarLayoutBindingImpl;
import ai.fw.oneiromancy.databinding.ToolbarWhiteLayoutBindingImpl;
import ai.fw.oneiromancy.databinding.WaveDialogBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every lookup reads the static tables below, so any instance behaves
 * like any other. Each layout appears in four places that must agree: its local constant, its
 * entry in INTERNAL_LAYOUT_ID_LOOKUP, its case in getDataBinder and its tag entry in
 * InnerLayoutIdLookup. Adding a layout needs all four plus an import of its BindingImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold.
   * getDataBinder treats 0 as a layout this mapper does not handle, so a constant of 0 could never
   * be selected. The values run from 1 to 54 with no gaps, one per layout, in the same order as
   * the imports and the table entries.
   */
  private static final int LAYOUT_ACTICITYSPLASH = 1;

  private static final int LAYOUT_ACTIONINTRODUCEDIALOG = 2;

  private static final int LAYOUT_ACTIVITYABOUT = 3;

  private static final int LAYOUT_ACTIVITYACCOUNTSAFE = 4;

  private static final int LAYOUT_ACTIVITYAIMODEL = 5;

  private static final int LAYOUT_ACTIVITYBREATHERESULT = 6;

  private static final int LAYOUT_ACTIVITYBRITHDAY = 7;

  private static final int LAYOUT_ACTIVITYCHARACTERSELECT = 8;

  private static final int LAYOUT_ACTIVITYDREAM = 9;

  private static final int LAYOUT_ACTIVITYDREAMFEEDBACK = 10;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 11;

  private static final int LAYOUT_ACTIVITYGENDER = 12;

  private static final int LAYOUT_ACTIVITYHONOR = 13;

  private static final int LAYOUT_ACTIVITYHONORDETAIL = 14;

  private static final int LAYOUT_ACTIVITYINTRODUCTION = 15;

  private static final int LAYOUT_ACTIVITYLOGIN = 16;

  private static final int LAYOUT_ACTIVITYMAIN = 17;

  private static final int LAYOUT_ACTIVITYMOBILEUPDATE = 18;

  private static final int LAYOUT_ACTIVITYMUSICDETAILS = 19;

  private static final int LAYOUT_ACTIVITYMUSICPLAY = 20;

  private static final int LAYOUT_ACTIVITYNICK = 21;

  private static final int LAYOUT_ACTIVITYRESTDETAIL = 22;

  private static final int LAYOUT_ACTIVITYSONG = 23;

  private static final int LAYOUT_ACTIVITYVIP = 24;

  private static final int LAYOUT_ACTIVITYWEB = 25;

  private static final int LAYOUT_BREATHEENDDIALOG = 26;

  private static final int LAYOUT_CALENDERDIALOG = 27;

  private static final int LAYOUT_COMMONDIALOG = 28;

  private static final int LAYOUT_DIALOGLOGOUT = 29;

  private static final int LAYOUT_DIALOGPRIVACYLAYOUT = 30;

  private static final int LAYOUT_DREAMFEEDBACKDIALOG = 31;

  private static final int LAYOUT_FRAGMENTCENTER = 32;

  private static final int LAYOUT_FRAGMENTDIARY = 33;

  private static final int LAYOUT_FRAGMENTDREAM = 34;

  private static final int LAYOUT_FRAGMENTMUSIC = 35;

  private static final int LAYOUT_FRAGMENTREST = 36;

  private static final int LAYOUT_GENDERDIALOG = 37;

  private static final int LAYOUT_HINTDIALOG = 38;

  private static final int LAYOUT_ITEMCHARACTER = 39;

  private static final int LAYOUT_ITEMDIARY = 40;

  private static final int LAYOUT_ITEMFACE = 41;

  private static final int LAYOUT_ITEMHONOR = 42;

  private static final int LAYOUT_ITEMMUSIC = 43;

  private static final int LAYOUT_ITEMMUSICSONGWHITE = 44;

  private static final int LAYOUT_ITEMMUSICSTYLE = 45;

  private static final int LAYOUT_ITEMPLAYLISTSONG = 46;

  private static final int LAYOUT_ITEMRELAXMUSIC = 47;

  private static final int LAYOUT_ITEMVIP = 48;

  private static final int LAYOUT_MUSICLISTDIALOG = 49;

  private static final int LAYOUT_MUSICSTYLEDIALOG = 50;

  private static final int LAYOUT_SHAREDIALOG = 51;

  private static final int LAYOUT_TOOLBARLAYOUT = 52;

  private static final int LAYOUT_TOOLBARWHITELAYOUT = 53;

  /**
   * This is the highest local id, and it equals the number of layouts. It is also the initial
   * capacity given to both lookup tables. A new layout would take 55; the capacities are only
   * sizing hints, so a larger count still works even if they are not raised.
   */
  private static final int LAYOUT_WAVEDIALOG = 54;

  /**
   * Turns an R.layout resource id, which is an arbitrary app-wide integer, into the dense local id
   * used by the switch. It is written only in the static block below and read by both
   * getDataBinder overloads, so after class initialization every call only reads it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // Each put pairs a resource id with its local constant. If two entries shared a local id, both
    // layouts would reach the same case, and the tag check there would reject one of them.
    // Resource names keep their spelling as they stand, such as acticity_splash and
    // activity_brithday, and the tag strings below use the same spelling.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acticity_splash, LAYOUT_ACTICITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_introduce_dialog, LAYOUT_ACTIONINTRODUCEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_safe, LAYOUT_ACTIVITYACCOUNTSAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_model, LAYOUT_ACTIVITYAIMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_breathe_result, LAYOUT_ACTIVITYBREATHERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_brithday, LAYOUT_ACTIVITYBRITHDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_character_select, LAYOUT_ACTIVITYCHARACTERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dream, LAYOUT_ACTIVITYDREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dream_feedback, LAYOUT_ACTIVITYDREAMFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gender, LAYOUT_ACTIVITYGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_honor, LAYOUT_ACTIVITYHONOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_honor_detail, LAYOUT_ACTIVITYHONORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_introduction, LAYOUT_ACTIVITYINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mobile_update, LAYOUT_ACTIVITYMOBILEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_details, LAYOUT_ACTIVITYMUSICDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_play, LAYOUT_ACTIVITYMUSICPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nick, LAYOUT_ACTIVITYNICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rest_detail, LAYOUT_ACTIVITYRESTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_song, LAYOUT_ACTIVITYSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.breathe_end_dialog, LAYOUT_BREATHEENDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calender_dialog, LAYOUT_CALENDERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog, LAYOUT_COMMONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout, LAYOUT_DIALOGLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_layout, LAYOUT_DIALOGPRIVACYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dream_feedback_dialog, LAYOUT_DREAMFEEDBACKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_center, LAYOUT_FRAGMENTCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diary, LAYOUT_FRAGMENTDIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dream, LAYOUT_FRAGMENTDREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_music, LAYOUT_FRAGMENTMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rest, LAYOUT_FRAGMENTREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gender_dialog, LAYOUT_GENDERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hint_dialog, LAYOUT_HINTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_character, LAYOUT_ITEMCHARACTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_diary, LAYOUT_ITEMDIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_face, LAYOUT_ITEMFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_honor, LAYOUT_ITEMHONOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music, LAYOUT_ITEMMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_song_white, LAYOUT_ITEMMUSICSONGWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_style, LAYOUT_ITEMMUSICSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_playlist_song, LAYOUT_ITEMPLAYLISTSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_relax_music, LAYOUT_ITEMRELAXMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip, LAYOUT_ITEMVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_list_dialog, LAYOUT_MUSICLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_style_dialog, LAYOUT_MUSICSTYLEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_dialog, LAYOUT_SHAREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout, LAYOUT_TOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_white_layout, LAYOUT_TOOLBARWHITELAYOUT);
    // This is the last entry; after this block the table holds 54 keys, one per layout constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wave_dialog, LAYOUT_WAVEDIALOG);
  }

  /**
   * Builds the binding for a layout inflated as a single root view. It returns null when layoutId
   * is not one of the layouts listed here, which marks the layout as not handled by this mapper.
   * It throws when the layout is known but the view's tag is missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_main yields 17 (LAYOUT_ACTIVITYMAIN). Any resource id not put in
    // the static block, including ids of layouts from other modules, yields the SparseIntArray
    // default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This test is the only filter for unknown layouts. Because it comes before getTag, an unknown
    // layout never touches the view, so even an untagged or null view gets null rather than an
    // exception.
    if(localizedLayoutId > 0) {
      // The tag is read only from the root view passed in. A null view with a known layoutId fails
      // here with a NullPointerException.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be checked, so it is reported as a
      // RuntimeException instead of falling through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the one string expected for that layout: "layout/", then
      // the resource name, then "_0". String.equals is called on the literal, so a tag of a
      // non-String type simply fails the match instead of causing a ClassCastException. There is
      // no default branch; a local id outside 1 to 54 cannot come from the lookup, and if one did
      // it would leave the switch and reach the final null.
      switch(localizedLayoutId) {
        // A match builds a new binding object on every call, and nothing is cached here, so
        // calling twice for one view yields two separate binding objects.
        case  LAYOUT_ACTICITYSPLASH: {
          // The comparison is exact and case-sensitive. A tag with extra whitespace, a different
          // prefix or a different suffix is rejected just as a wrong layout name is.
          if ("layout/acticity_splash_0".equals(tag)) {
            return new ActicitySplashBindingImpl(component, view);
          }
          // A mismatched tag is reported with the received value in the message. For example, a
          // root tagged "layout/acticity_splash_1" under acticity_splash lands here, because only
          // the _0 suffix is accepted.
          throw new IllegalArgumentException("The tag for acticity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIONINTRODUCEDIALOG: {
          if ("layout/action_introduce_dialog_0".equals(tag)) {
            return new ActionIntroduceDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for action_introduce_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSAFE: {
          if ("layout/activity_account_safe_0".equals(tag)) {
            return new ActivityAccountSafeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_safe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIMODEL: {
          if ("layout/activity_ai_model_0".equals(tag)) {
            return new ActivityAiModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBREATHERESULT: {
          if ("layout/activity_breathe_result_0".equals(tag)) {
            return new ActivityBreatheResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_breathe_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBRITHDAY: {
          if ("layout/activity_brithday_0".equals(tag)) {
            return new ActivityBrithdayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_brithday is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARACTERSELECT: {
          if ("layout/activity_character_select_0".equals(tag)) {
            return new ActivityCharacterSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_character_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDREAM: {
          if ("layout/activity_dream_0".equals(tag)) {
            return new ActivityDreamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dream is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDREAMFEEDBACK: {
          if ("layout/activity_dream_feedback_0".equals(tag)) {
            return new ActivityDreamFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dream_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGENDER: {
          if ("layout/activity_gender_0".equals(tag)) {
            return new ActivityGenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gender is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHONOR: {
          if ("layout/activity_honor_0".equals(tag)) {
            return new ActivityHonorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_honor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHONORDETAIL: {
          if ("layout/activity_honor_detail_0".equals(tag)) {
            return new ActivityHonorDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_honor_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRODUCTION: {
          if ("layout/activity_introduction_0".equals(tag)) {
            return new ActivityIntroductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_introduction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Worked case: R.layout.activity_main gives local id 17, the tag "layout/activity_main_0"
        // passes, and an ActivityMainBindingImpl comes back. The same view tagged
        // "layout/activity_login_0" would throw here, even though that tag is valid for case 16.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOBILEUPDATE: {
          if ("layout/activity_mobile_update_0".equals(tag)) {
            return new ActivityMobileUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mobile_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUSICDETAILS: {
          if ("layout/activity_music_details_0".equals(tag)) {
            return new ActivityMusicDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_music_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUSICPLAY: {
          if ("layout/activity_music_play_0".equals(tag)) {
            return new ActivityMusicPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_music_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNICK: {
          if ("layout/activity_nick_0".equals(tag)) {
            return new ActivityNickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nick is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESTDETAIL: {
          if ("layout/activity_rest_detail_0".equals(tag)) {
            return new ActivityRestDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rest_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSONG: {
          if ("layout/activity_song_0".equals(tag)) {
            return new ActivitySongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_song is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        // Dialog layouts such as breathe_end_dialog go through the same check as activity layouts.
        // The switch makes no distinction between activity, fragment, dialog, item or toolbar
        // layouts.
        case  LAYOUT_BREATHEENDDIALOG: {
          if ("layout/breathe_end_dialog_0".equals(tag)) {
            return new BreatheEndDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for breathe_end_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDERDIALOG: {
          if ("layout/calender_dialog_0".equals(tag)) {
            return new CalenderDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calender_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOG: {
          if ("layout/common_dialog_0".equals(tag)) {
            return new CommonDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGOUT: {
          if ("layout/dialog_logout_0".equals(tag)) {
            return new DialogLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACYLAYOUT: {
          if ("layout/dialog_privacy_layout_0".equals(tag)) {
            return new DialogPrivacyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DREAMFEEDBACKDIALOG: {
          if ("layout/dream_feedback_dialog_0".equals(tag)) {
            return new DreamFeedbackDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dream_feedback_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCENTER: {
          if ("layout/fragment_center_0".equals(tag)) {
            return new FragmentCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIARY: {
          if ("layout/fragment_diary_0".equals(tag)) {
            return new FragmentDiaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDREAM: {
          if ("layout/fragment_dream_0".equals(tag)) {
            return new FragmentDreamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dream is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMUSIC: {
          if ("layout/fragment_music_0".equals(tag)) {
            return new FragmentMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREST: {
          if ("layout/fragment_rest_0".equals(tag)) {
            return new FragmentRestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rest is invalid. Received: " + tag);
        }
        case  LAYOUT_GENDERDIALOG: {
          if ("layout/gender_dialog_0".equals(tag)) {
            return new GenderDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gender_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_HINTDIALOG: {
          if ("layout/hint_dialog_0".equals(tag)) {
            return new HintDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hint_dialog is invalid. Received: " + tag);
        }
        // Item layouts, from item_character to item_vip, are bound one root view at a time like
        // the rest. Each call wraps exactly one inflated view.
        case  LAYOUT_ITEMCHARACTER: {
          if ("layout/item_character_0".equals(tag)) {
            return new ItemCharacterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_character is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIARY: {
          if ("layout/item_diary_0".equals(tag)) {
            return new ItemDiaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_diary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFACE: {
          if ("layout/item_face_0".equals(tag)) {
            return new ItemFaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_face is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHONOR: {
          if ("layout/item_honor_0".equals(tag)) {
            return new ItemHonorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_honor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMUSIC: {
          if ("layout/item_music_0".equals(tag)) {
            return new ItemMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMUSICSONGWHITE: {
          if ("layout/item_music_song_white_0".equals(tag)) {
            return new ItemMusicSongWhiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_music_song_white is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMUSICSTYLE: {
          if ("layout/item_music_style_0".equals(tag)) {
            return new ItemMusicStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_music_style is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYLISTSONG: {
          if ("layout/item_playlist_song_0".equals(tag)) {
            return new ItemPlaylistSongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_playlist_song is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRELAXMUSIC: {
          if ("layout/item_relax_music_0".equals(tag)) {
            return new ItemRelaxMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_relax_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIP: {
          if ("layout/item_vip_0".equals(tag)) {
            return new ItemVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_MUSICLISTDIALOG: {
          if ("layout/music_list_dialog_0".equals(tag)) {
            return new MusicListDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for music_list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MUSICSTYLEDIALOG: {
          if ("layout/music_style_dialog_0".equals(tag)) {
            return new MusicStyleDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for music_style_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SHAREDIALOG: {
          if ("layout/share_dialog_0".equals(tag)) {
            return new ShareDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_dialog is invalid. Received: " + tag);
        }
        // toolbar_layout and toolbar_white_layout are separate entries, with separate tags and
        // bindings. A view inflated from one cannot be bound under the other's layout id, because
        // the tag check would fail.
        case  LAYOUT_TOOLBARLAYOUT: {
          if ("layout/toolbar_layout_0".equals(tag)) {
            return new ToolbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARWHITELAYOUT: {
          if ("layout/toolbar_white_layout_0".equals(tag)) {
            return new ToolbarWhiteLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_white_layout is invalid. Received: " + tag);
        }
        // This is the last case. A new layout needs its own case here; otherwise its local id
        // would pass the > 0 test and its tag the null check, and the call would then drop out of
        // the switch to null.
        case  LAYOUT_WAVEDIALOG: {
          if ("layout/wave_dialog_0".equals(tag)) {
            return new WaveDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wave_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts not in INTERNAL_LAYOUT_ID_LOOKUP, because every case either returns
    // a binding or throws.
    return null;
  }

  /**
   * Overload for layouts whose inflation yields several root views. No binding is produced along
   * this path in this mapper. A known layout has its first view's tag checked and then gets null;
   * an unknown layout gets null straight away.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload; an unknown id gives 0 and skips the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and the other elements of the array are not read. A
      // null first element with a known layout id throws a NullPointerException.
      final Object tag = views[0].getTag();
      // A known layout with an untagged first view throws, matching the single-view overload, even
      // though a tagged one still ends in null below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, since this overload has no switch on the
    // local id.
    return null;
  }

  /**
   * Maps a root view's tag back to its R.layout id, the reverse of the tag checks in
   * getDataBinder. Example: "layout/item_vip_0" returns R.layout.item_vip, while
   * "layout/item_vip_1" or a tag belonging to another module returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get accepts a null key and would give null here too, so this check only makes the 0
    // result explicit. Callers cannot tell a null tag from an unknown one, since both give 0.
    if (tag == null) {
      return 0;
    }
    // The lookup is an exact, case-sensitive match on the whole tag string.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored Integer, with 0 meaning not found. This works as a sentinel because
    // Android resource ids are never 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name using InnerBrLookup. Ids 0 to 5 give a name. Any
   * other id, negative or larger, gives null, because SparseArray.get returns null for a missing
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: 3 gives "toolbarViewModel" and 5 gives "viewModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // There is no null check, so a caller receives null directly for an unknown id.
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules and libraries this one relies on, so that layouts and
   * variable ids defined there can be resolved by whatever combines the mappers. Each call
   * allocates a new list and seven new mapper objects; nothing is cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the number of add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The first dependency is the mapper in the ai.fw.libcoremodel package. The others come from
    // the AndroidX base adapters, com.wustfly.cardviews and four packages of
    // me.tatarka.bindingcollectionadapter2.
    result.add(new ai.fw.libcoremodel.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.wustfly.cardviews.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.paging.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    // The returned list keeps the order of the add calls. Nothing here removes duplicates, so a
    // mapper added twice would appear twice.
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of binding variables, indexed by their BR ids. Index 0, "_all", is the id data
   * binding uses to signal that every bindable property changed; the other five are named
   * variables.
   */
  public static class InnerBrLookup {
    /**
     * The initial capacity of 6 matches the entries. Because ids 0 to 5 are put in ascending
     * order, each put appends to the SparseArray's sorted key array instead of inserting into the
     * middle.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // convertBrIdToString returns these names exactly as numbered here. Renumbering an entry
      // changes which name an id resolves to.
      sKeys.put(0, "_all");
      sKeys.put(1, "isPlaying");
      sKeys.put(2, "music");
      sKeys.put(3, "toolbarViewModel");
      sKeys.put(4, "view");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Reverse table for getLayoutId: each root tag string maps to the resource id that
   * INTERNAL_LAYOUT_ID_LOOKUP maps forward. Every key is the exact literal tested in the matching
   * case of getDataBinder, so a tag accepted there resolves here to the same layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 54 is the number of entries. With HashMap's default load factor of
     * 0.75, the 64-slot table has a threshold of 48, so it resizes once, to 128, while the static
     * block fills it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
      // Every key ends in "_0", and no resource id appears under two tags, so the map is a
      // one-to-one inverse of the tag checks.
      sKeys.put("layout/acticity_splash_0", R.layout.acticity_splash);
      sKeys.put("layout/action_introduce_dialog_0", R.layout.action_introduce_dialog);
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_account_safe_0", R.layout.activity_account_safe);
      sKeys.put("layout/activity_ai_model_0", R.layout.activity_ai_model);
      sKeys.put("layout/activity_breathe_result_0", R.layout.activity_breathe_result);
      sKeys.put("layout/activity_brithday_0", R.layout.activity_brithday);
      sKeys.put("layout/activity_character_select_0", R.layout.activity_character_select);
      sKeys.put("layout/activity_dream_0", R.layout.activity_dream);
      sKeys.put("layout/activity_dream_feedback_0", R.layout.activity_dream_feedback);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_gender_0", R.layout.activity_gender);
      sKeys.put("layout/activity_honor_0", R.layout.activity_honor);
      sKeys.put("layout/activity_honor_detail_0", R.layout.activity_honor_detail);
      sKeys.put("layout/activity_introduction_0", R.layout.activity_introduction);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mobile_update_0", R.layout.activity_mobile_update);
      sKeys.put("layout/activity_music_details_0", R.layout.activity_music_details);
      sKeys.put("layout/activity_music_play_0", R.layout.activity_music_play);
      sKeys.put("layout/activity_nick_0", R.layout.activity_nick);
      sKeys.put("layout/activity_rest_detail_0", R.layout.activity_rest_detail);
      sKeys.put("layout/activity_song_0", R.layout.activity_song);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/breathe_end_dialog_0", R.layout.breathe_end_dialog);
      sKeys.put("layout/calender_dialog_0", R.layout.calender_dialog);
      sKeys.put("layout/common_dialog_0", R.layout.common_dialog);
      sKeys.put("layout/dialog_logout_0", R.layout.dialog_logout);
      sKeys.put("layout/dialog_privacy_layout_0", R.layout.dialog_privacy_layout);
      sKeys.put("layout/dream_feedback_dialog_0", R.layout.dream_feedback_dialog);
      sKeys.put("layout/fragment_center_0", R.layout.fragment_center);
      sKeys.put("layout/fragment_diary_0", R.layout.fragment_diary);
      sKeys.put("layout/fragment_dream_0", R.layout.fragment_dream);
      sKeys.put("layout/fragment_music_0", R.layout.fragment_music);
      sKeys.put("layout/fragment_rest_0", R.layout.fragment_rest);
      sKeys.put("layout/gender_dialog_0", R.layout.gender_dialog);
      sKeys.put("layout/hint_dialog_0", R.layout.hint_dialog);
      sKeys.put("layout/item_character_0", R.layout.item_character);
      sKeys.put("layout/item_diary_0", R.layout.item_diary);
      sKeys.put("layout/item_face_0", R.layout.item_face);
      sKeys.put("layout/item_honor_0", R.layout.item_honor);
      sKeys.put("layout/item_music_0", R.layout.item_music);
      sKeys.put("layout/item_music_song_white_0", R.layout.item_music_song_white);
      sKeys.put("layout/item_music_style_0", R.layout.item_music_style);
      sKeys.put("layout/item_playlist_song_0", R.layout.item_playlist_song);
      sKeys.put("layout/item_relax_music_0", R.layout.item_relax_music);
      sKeys.put("layout/item_vip_0", R.layout.item_vip);
      sKeys.put("layout/music_list_dialog_0", R.layout.music_list_dialog);
      sKeys.put("layout/music_style_dialog_0", R.layout.music_style_dialog);
      sKeys.put("layout/share_dialog_0", R.layout.share_dialog);
      sKeys.put("layout/toolbar_layout_0", R.layout.toolbar_layout);
      sKeys.put("layout/toolbar_white_layout_0", R.layout.toolbar_white_layout);
      // This is the last of the 54 entries. A new layout needs a line here with the same tag
      // string that its case in getDataBinder accepts, or getLayoutId will return 0 for it.
      sKeys.put("layout/wave_dialog_0", R.layout.wave_dialog);
    }
  }
}
