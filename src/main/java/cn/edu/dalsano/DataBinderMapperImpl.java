/*
 * Builds binding objects for this module's layouts and answers reverse lookups over the same data.
 * A layout resource id is first turned into a small local number; that number picks a switch case,
 * which checks the root view's tag against one exact string before constructing the matching
 * binding class. The reverse lookups turn a layout tag string back into a resource id, and a
 * numeric binding property id into its name. The three static tables are filled once, during class
 * initialization, and only read afterwards. Two further mapper instances are reported through
 * collectDependencies.
 */
package cn.edu.dalsano;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.edu.dalsano.databinding.CourseDetailFragmentBindingImpl;
import cn.edu.dalsano.databinding.FragmentExamResultBindingImpl;
import cn.edu.dalsano.databinding.FragmentFeedbackBindingImpl;
import cn.edu.dalsano.databinding.FragmentFindpwdEmailBindingImpl;
import cn.edu.dalsano.databinding.FragmentFindpwdPhoneBindingImpl;
import cn.edu.dalsano.databinding.FragmentLoginBindingImpl;
import cn.edu.dalsano.databinding.FragmentMeBindingImpl;
import cn.edu.dalsano.databinding.FragmentMemberCompanyBindingImpl;
import cn.edu.dalsano.databinding.FragmentOrderConfirmBindingImpl;
import cn.edu.dalsano.databinding.FragmentOrderConfirmDetailsBindingImpl;
import cn.edu.dalsano.databinding.FragmentOrderDetailsBindingImpl;
import cn.edu.dalsano.databinding.FragmentReviewExamPaperTitlepageBindingImpl;
import cn.edu.dalsano.databinding.FragmentSettingsBindingImpl;
import cn.edu.dalsano.databinding.FragmentSettingsChangeAvatarBindingImpl;
import cn.edu.dalsano.databinding.FragmentUserEditpwdBindingImpl;
import cn.edu.dalsano.databinding.HeaderConfirmorderBindingImpl;
import cn.edu.dalsano.databinding.ItemAppointExamBindingImpl;
import cn.edu.dalsano.databinding.ItemCollectAudioCourseBindingImpl;
import cn.edu.dalsano.databinding.ItemCollectVideoCourseBindingImpl;
import cn.edu.dalsano.databinding.ItemConfirmOrderBindingImpl;
import cn.edu.dalsano.databinding.ItemConfirmOrderSubBindingImpl;
import cn.edu.dalsano.databinding.ItemCourseBindingImpl;
import cn.edu.dalsano.databinding.ItemCourseDetailEvaluteBindingImpl;
import cn.edu.dalsano.databinding.ItemCourseDetailFolderBindingImpl;
import cn.edu.dalsano.databinding.ItemCourseDetailInfoBindingImpl;
import cn.edu.dalsano.databinding.ItemCourseItemBindingImpl;
import cn.edu.dalsano.databinding.ItemCourseSearchBindingImpl;
import cn.edu.dalsano.databinding.ItemDialogExamBindingImpl;
import cn.edu.dalsano.databinding.ItemExamChoiceBindingImpl;
import cn.edu.dalsano.databinding.ItemExamMainBindingImpl;
import cn.edu.dalsano.databinding.ItemFansBindingImpl;
import cn.edu.dalsano.databinding.ItemIndexAudioCourseBindingImpl;
import cn.edu.dalsano.databinding.ItemIntegralBindingImpl;
import cn.edu.dalsano.databinding.ItemLearnBindingImpl;
import cn.edu.dalsano.databinding.ItemMyExamBindingImpl;
import cn.edu.dalsano.databinding.ItemOrderBindingImpl;
import cn.edu.dalsano.databinding.ItemOrderCourseItemBindingImpl;
import cn.edu.dalsano.databinding.ItemShopcarSubcourseBindingImpl;
import cn.edu.dalsano.databinding.ItemShopcartBindingImpl;
import cn.edu.dalsano.databinding.ViewIndexHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resources to their binding classes. Every layout here is known by
 * three keys that must agree: its R.layout id, a local number from 1 to 40, and the tag string
 * "layout/<name>_0". Adding or renaming a layout means editing all of these places together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder uses that 0 to tell an unknown layout apart from the first known one.
   * Each constant must be unique and must appear both in the static lookup block and as a switch
   * case. A layout missing from either place makes getDataBinder return null for it instead of a
   * binding.
   */
  private static final int LAYOUT_COURSEDETAILFRAGMENT = 1;

  private static final int LAYOUT_FRAGMENTEXAMRESULT = 2;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 3;

  private static final int LAYOUT_FRAGMENTFINDPWDEMAIL = 4;

  private static final int LAYOUT_FRAGMENTFINDPWDPHONE = 5;

  private static final int LAYOUT_FRAGMENTLOGIN = 6;

  private static final int LAYOUT_FRAGMENTME = 7;

  private static final int LAYOUT_FRAGMENTMEMBERCOMPANY = 8;

  private static final int LAYOUT_FRAGMENTORDERCONFIRM = 9;

  private static final int LAYOUT_FRAGMENTORDERCONFIRMDETAILS = 10;

  private static final int LAYOUT_FRAGMENTORDERDETAILS = 11;

  private static final int LAYOUT_FRAGMENTREVIEWEXAMPAPERTITLEPAGE = 12;

  private static final int LAYOUT_FRAGMENTSETTINGS = 13;

  private static final int LAYOUT_FRAGMENTSETTINGSCHANGEAVATAR = 14;

  private static final int LAYOUT_FRAGMENTUSEREDITPWD = 15;

  /**
   * Each local number is used only as a switch label and a lookup value, never as an index, so
   * only its uniqueness matters, not where it falls in the sequence.
   */
  private static final int LAYOUT_HEADERCONFIRMORDER = 16;

  private static final int LAYOUT_ITEMAPPOINTEXAM = 17;

  private static final int LAYOUT_ITEMCOLLECTAUDIOCOURSE = 18;

  private static final int LAYOUT_ITEMCOLLECTVIDEOCOURSE = 19;

  private static final int LAYOUT_ITEMCONFIRMORDER = 20;

  private static final int LAYOUT_ITEMCONFIRMORDERSUB = 21;

  private static final int LAYOUT_ITEMCOURSE = 22;

  private static final int LAYOUT_ITEMCOURSEDETAILEVALUTE = 23;

  private static final int LAYOUT_ITEMCOURSEDETAILFOLDER = 24;

  private static final int LAYOUT_ITEMCOURSEDETAILINFO = 25;

  private static final int LAYOUT_ITEMCOURSEITEM = 26;

  private static final int LAYOUT_ITEMCOURSESEARCH = 27;

  private static final int LAYOUT_ITEMDIALOGEXAM = 28;

  private static final int LAYOUT_ITEMEXAMCHOICE = 29;

  private static final int LAYOUT_ITEMEXAMMAIN = 30;

  private static final int LAYOUT_ITEMFANS = 31;

  private static final int LAYOUT_ITEMINDEXAUDIOCOURSE = 32;

  private static final int LAYOUT_ITEMINTEGRAL = 33;

  private static final int LAYOUT_ITEMLEARN = 34;

  private static final int LAYOUT_ITEMMYEXAM = 35;

  private static final int LAYOUT_ITEMORDER = 36;

  private static final int LAYOUT_ITEMORDERCOURSEITEM = 37;

  private static final int LAYOUT_ITEMSHOPCARSUBCOURSE = 38;

  private static final int LAYOUT_ITEMSHOPCART = 39;

  /**
   * This is the highest local number, and it equals the 40 passed as a size to both lookup tables.
   * Those sizes are only initial capacities, so adding a layout past 40 grows the tables rather
   * than failing.
   */
  private static final int LAYOUT_VIEWINDEXHEADER = 40;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. Java completes the
   * static block before any method of the class can run, so getDataBinder never sees a partly
   * filled table.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Worked case: R.layout.course_detail_fragment is stored with value 1, so getDataBinder later
    // picks the LAYOUT_COURSEDETAILFRAGMENT case for that id. A resource id that never appears in
    // these puts reads back as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.course_detail_fragment, LAYOUT_COURSEDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.fragment_exam_result, LAYOUT_FRAGMENTEXAMRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.fragment_findpwd_email, LAYOUT_FRAGMENTFINDPWDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.fragment_findpwd_phone, LAYOUT_FRAGMENTFINDPWDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.fragment_member_company, LAYOUT_FRAGMENTMEMBERCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.fragment_order_confirm, LAYOUT_FRAGMENTORDERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.fragment_order_confirm_details, LAYOUT_FRAGMENTORDERCONFIRMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.fragment_order_details, LAYOUT_FRAGMENTORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.fragment_review_exam_paper_titlepage, LAYOUT_FRAGMENTREVIEWEXAMPAPERTITLEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.fragment_settings_change_avatar, LAYOUT_FRAGMENTSETTINGSCHANGEAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.fragment_user_editpwd, LAYOUT_FRAGMENTUSEREDITPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.header_confirmorder, LAYOUT_HEADERCONFIRMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.item_appoint_exam, LAYOUT_ITEMAPPOINTEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.item_collect_audio_course, LAYOUT_ITEMCOLLECTAUDIOCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.item_collect_video_course, LAYOUT_ITEMCOLLECTVIDEOCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.item_confirm_order, LAYOUT_ITEMCONFIRMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.item_confirm_order_sub, LAYOUT_ITEMCONFIRMORDERSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.item_course, LAYOUT_ITEMCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.item_course_detail_evalute, LAYOUT_ITEMCOURSEDETAILEVALUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.item_course_detail_folder, LAYOUT_ITEMCOURSEDETAILFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.item_course_detail_info, LAYOUT_ITEMCOURSEDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.item_course_item, LAYOUT_ITEMCOURSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.item_course_search, LAYOUT_ITEMCOURSESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.item_dialog_exam, LAYOUT_ITEMDIALOGEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.item_exam_choice, LAYOUT_ITEMEXAMCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.item_exam_main, LAYOUT_ITEMEXAMMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.item_fans, LAYOUT_ITEMFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.item_index_audio_course, LAYOUT_ITEMINDEXAUDIOCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.item_integral, LAYOUT_ITEMINTEGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.item_learn, LAYOUT_ITEMLEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.item_my_exam, LAYOUT_ITEMMYEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.item_order_course_item, LAYOUT_ITEMORDERCOURSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.item_shopcar_subcourse, LAYOUT_ITEMSHOPCARSUBCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.item_shopcart, LAYOUT_ITEMSHOPCART);
    // The order of these puts does not affect lookups, because SparseIntArray keeps its keys
    // sorted and finds them by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.edu.dalsano.R.layout.view_index_header, LAYOUT_VIEWINDEXHEADER);
  }

  /**
   * Builds the binding for a single root view. The resource id is mapped to a local number, the
   * view's tag is required to be present, and then the case for that number returns a new binding
   * only if the tag is that layout's exact tag string. It returns null when the resource id is not
   * one of this module's layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_login gives 6 here, while any id not put in the static block
    // gives 0 and skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be local, so an unlisted layout returns
      // null even when its view has no tag at all.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag on a known layout fails with this general RuntimeException, separate from
        // the IllegalArgumentException thrown by each case when a tag is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares its string literal with equals, so a tag that is not a String, or is a
      // String naming another layout, fails the check and reaches that case's throw. No case falls
      // through to the next one, because each block ends in either a return or a throw.
      switch(localizedLayoutId) {
        case  LAYOUT_COURSEDETAILFRAGMENT: {
          // The tag must match this literal exactly, suffix included. The same string is a key in
          // InnerLayoutIdLookup, so both places must change together.
          if ("layout/course_detail_fragment_0".equals(tag)) {
            return new CourseDetailFragmentBindingImpl(component, view);
          }
          // The message names the layout this case expected and the tag that was actually
          // received, which helps when two layouts' views are swapped.
          throw new IllegalArgumentException("The tag for course_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXAMRESULT: {
          if ("layout/fragment_exam_result_0".equals(tag)) {
            return new FragmentExamResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exam_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINDPWDEMAIL: {
          if ("layout/fragment_findpwd_email_0".equals(tag)) {
            return new FragmentFindpwdEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_findpwd_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINDPWDPHONE: {
          if ("layout/fragment_findpwd_phone_0".equals(tag)) {
            return new FragmentFindpwdPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_findpwd_phone is invalid. Received: " + tag);
        }
        // Traced: layoutId R.layout.fragment_login leads to local 6 and to this case. A tag of
        // "layout/fragment_login_0" returns a FragmentLoginBindingImpl, while a tag of
        // "layout/fragment_me_0" throws the exception below that names fragment_login.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        // The match is exact, not by prefix, so the fragment_member_company tag cannot satisfy
        // this case even though both names begin with fragment_me.
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERCOMPANY: {
          if ("layout/fragment_member_company_0".equals(tag)) {
            return new FragmentMemberCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_company is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERCONFIRM: {
          if ("layout/fragment_order_confirm_0".equals(tag)) {
            return new FragmentOrderConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_confirm is invalid. Received: " + tag);
        }
        // This tag and fragment_order_confirm's tag share a prefix, but equals keeps them apart,
        // and each layout has its own local number.
        case  LAYOUT_FRAGMENTORDERCONFIRMDETAILS: {
          if ("layout/fragment_order_confirm_details_0".equals(tag)) {
            return new FragmentOrderConfirmDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_confirm_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERDETAILS: {
          if ("layout/fragment_order_details_0".equals(tag)) {
            return new FragmentOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREVIEWEXAMPAPERTITLEPAGE: {
          if ("layout/fragment_review_exam_paper_titlepage_0".equals(tag)) {
            return new FragmentReviewExamPaperTitlepageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_review_exam_paper_titlepage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSCHANGEAVATAR: {
          if ("layout/fragment_settings_change_avatar_0".equals(tag)) {
            return new FragmentSettingsChangeAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_change_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSEREDITPWD: {
          if ("layout/fragment_user_editpwd_0".equals(tag)) {
            return new FragmentUserEditpwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_editpwd is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERCONFIRMORDER: {
          if ("layout/header_confirmorder_0".equals(tag)) {
            return new HeaderConfirmorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_confirmorder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPOINTEXAM: {
          if ("layout/item_appoint_exam_0".equals(tag)) {
            return new ItemAppointExamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_appoint_exam is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTAUDIOCOURSE: {
          if ("layout/item_collect_audio_course_0".equals(tag)) {
            return new ItemCollectAudioCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect_audio_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTVIDEOCOURSE: {
          if ("layout/item_collect_video_course_0".equals(tag)) {
            return new ItemCollectVideoCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect_video_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONFIRMORDER: {
          if ("layout/item_confirm_order_0".equals(tag)) {
            return new ItemConfirmOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_confirm_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONFIRMORDERSUB: {
          if ("layout/item_confirm_order_sub_0".equals(tag)) {
            return new ItemConfirmOrderSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_confirm_order_sub is invalid. Received: " + tag);
        }
        // item_course, item_course_detail_*, item_course_item and item_course_search are six
        // separate layouts with six separate local numbers and tags, despite their shared prefix.
        case  LAYOUT_ITEMCOURSE: {
          if ("layout/item_course_0".equals(tag)) {
            return new ItemCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEDETAILEVALUTE: {
          if ("layout/item_course_detail_evalute_0".equals(tag)) {
            return new ItemCourseDetailEvaluteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_detail_evalute is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEDETAILFOLDER: {
          if ("layout/item_course_detail_folder_0".equals(tag)) {
            return new ItemCourseDetailFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_detail_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEDETAILINFO: {
          if ("layout/item_course_detail_info_0".equals(tag)) {
            return new ItemCourseDetailInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_detail_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEITEM: {
          if ("layout/item_course_item_0".equals(tag)) {
            return new ItemCourseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSESEARCH: {
          if ("layout/item_course_search_0".equals(tag)) {
            return new ItemCourseSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGEXAM: {
          if ("layout/item_dialog_exam_0".equals(tag)) {
            return new ItemDialogExamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_exam is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXAMCHOICE: {
          if ("layout/item_exam_choice_0".equals(tag)) {
            return new ItemExamChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exam_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXAMMAIN: {
          if ("layout/item_exam_main_0".equals(tag)) {
            return new ItemExamMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exam_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFANS: {
          if ("layout/item_fans_0".equals(tag)) {
            return new ItemFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fans is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINDEXAUDIOCOURSE: {
          if ("layout/item_index_audio_course_0".equals(tag)) {
            return new ItemIndexAudioCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_index_audio_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTEGRAL: {
          if ("layout/item_integral_0".equals(tag)) {
            return new ItemIntegralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_integral is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEARN: {
          if ("layout/item_learn_0".equals(tag)) {
            return new ItemLearnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_learn is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYEXAM: {
          if ("layout/item_my_exam_0".equals(tag)) {
            return new ItemMyExamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_exam is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERCOURSEITEM: {
          if ("layout/item_order_course_item_0".equals(tag)) {
            return new ItemOrderCourseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_course_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPCARSUBCOURSE: {
          if ("layout/item_shopcar_subcourse_0".equals(tag)) {
            return new ItemShopcarSubcourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shopcar_subcourse is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPCART: {
          if ("layout/item_shopcart_0".equals(tag)) {
            return new ItemShopcartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shopcart is invalid. Received: " + tag);
        }
        // This is the last case. A local number present in the lookup table but with no case here
        // would leave the switch without a return and fall to the final return null.
        case  LAYOUT_VIEWINDEXHEADER: {
          if ("layout/view_index_header_0".equals(tag)) {
            return new ViewIndexHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_index_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, or when a known local
    // number has no matching case.
    return null;
  }

  /**
   * Multi-root overload. It returns null for a null or empty array and for layouts not listed
   * here. For a listed layout it requires views[0] to carry a tag and then also returns null, so
   * every path that does not throw yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes first so that views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is checked, and its value is not compared with any layout tag
      // string.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // The only outcomes of this method are this null or the RuntimeException above.
    return null;
  }

  /**
   * Maps a layout tag string to its R.layout resource id, returning 0 for a null tag or for any
   * string that is not one of the 40 keys. For example, "layout/fragment_login_0" gives
   * R.layout.fragment_login, while "layout/fragment_login" without the suffix gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null means InnerLayoutIdLookup is never touched for a null tag, so its
    // static initializer does not run for it.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block, so the map is
    // built on the first non-null call rather than when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown key, and unboxing that null into an int would throw
    // NullPointerException, so the ternary substitutes 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding property id back into its name. An id
   * outside 0 to 24 returns null, because SparseArray.get gives null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here runs InnerBrLookup's static block. For example, 13 returns "loginName"
    // and 0 returns "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list with two new mapper instances on every call, always in the same order: the
   * base adapters mapper first, then the other package's mapper. The initial capacity of 2 matches
   * the number of entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base adapters mapper comes from the androidx data binding library itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new top.garvovio.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for id-to-name lookups. Because it is a separate nested class, its table is built
   * only when convertBrIdToString first reads sKeys. The ids run from 0 to 24 with no gaps, which
   * matches the capacity of 25.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      // Id 0 is BR._all, the id the data binding library uses to report that every property of an
      // object has changed, not just one.
      sKeys.put(0, "_all");
      // From here on the names are numbered in alphabetical order, with uppercase letters sorting
      // before lowercase, so "newPassord" comes before "newpwd" and "p" before "password".
      sKeys.put(1, "bean");
      sKeys.put(2, "canUpdate");
      sKeys.put(3, "companyDept");
      sKeys.put(4, "companyMajor");
      sKeys.put(5, "companyName");
      sKeys.put(6, "component");
      sKeys.put(7, "confirmPwd");
      sKeys.put(8, "email");
      sKeys.put(9, "img");
      sKeys.put(10, "indexHot");
      sKeys.put(11, "indexVideo");
      sKeys.put(12, "integral");
      sKeys.put(13, "loginName");
      sKeys.put(14, "member");
      sKeys.put(15, "money");
      sKeys.put(16, "newPassord");
      sKeys.put(17, "newpwd");
      sKeys.put(18, "p");
      sKeys.put(19, "password");
      sKeys.put(20, "phone");
      sKeys.put(21, "presenter");
      sKeys.put(22, "smsCode");
      sKeys.put(23, "strContent");
      sKeys.put(24, "strEmail");
    }
  }

  /**
   * Reverse table from tag string to resource id, read only by getLayoutId. Its values are
   * R.layout ids, the same kind of key INTERNAL_LAYOUT_ID_LOOKUP takes, not the local numbers. Its
   * keys are the same literals the switch in getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Full chain for one layout: the tag "layout/course_detail_fragment_0" gives
      // R.layout.course_detail_fragment here, that id gives local number 1, and a view carrying
      // this same tag then yields a CourseDetailFragmentBindingImpl.
      sKeys.put("layout/course_detail_fragment_0", cn.edu.dalsano.R.layout.course_detail_fragment);
      sKeys.put("layout/fragment_exam_result_0", cn.edu.dalsano.R.layout.fragment_exam_result);
      sKeys.put("layout/fragment_feedback_0", cn.edu.dalsano.R.layout.fragment_feedback);
      sKeys.put("layout/fragment_findpwd_email_0", cn.edu.dalsano.R.layout.fragment_findpwd_email);
      sKeys.put("layout/fragment_findpwd_phone_0", cn.edu.dalsano.R.layout.fragment_findpwd_phone);
      sKeys.put("layout/fragment_login_0", cn.edu.dalsano.R.layout.fragment_login);
      sKeys.put("layout/fragment_me_0", cn.edu.dalsano.R.layout.fragment_me);
      sKeys.put("layout/fragment_member_company_0", cn.edu.dalsano.R.layout.fragment_member_company);
      sKeys.put("layout/fragment_order_confirm_0", cn.edu.dalsano.R.layout.fragment_order_confirm);
      sKeys.put("layout/fragment_order_confirm_details_0", cn.edu.dalsano.R.layout.fragment_order_confirm_details);
      sKeys.put("layout/fragment_order_details_0", cn.edu.dalsano.R.layout.fragment_order_details);
      sKeys.put("layout/fragment_review_exam_paper_titlepage_0", cn.edu.dalsano.R.layout.fragment_review_exam_paper_titlepage);
      sKeys.put("layout/fragment_settings_0", cn.edu.dalsano.R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_change_avatar_0", cn.edu.dalsano.R.layout.fragment_settings_change_avatar);
      sKeys.put("layout/fragment_user_editpwd_0", cn.edu.dalsano.R.layout.fragment_user_editpwd);
      sKeys.put("layout/header_confirmorder_0", cn.edu.dalsano.R.layout.header_confirmorder);
      sKeys.put("layout/item_appoint_exam_0", cn.edu.dalsano.R.layout.item_appoint_exam);
      sKeys.put("layout/item_collect_audio_course_0", cn.edu.dalsano.R.layout.item_collect_audio_course);
      sKeys.put("layout/item_collect_video_course_0", cn.edu.dalsano.R.layout.item_collect_video_course);
      sKeys.put("layout/item_confirm_order_0", cn.edu.dalsano.R.layout.item_confirm_order);
      sKeys.put("layout/item_confirm_order_sub_0", cn.edu.dalsano.R.layout.item_confirm_order_sub);
      sKeys.put("layout/item_course_0", cn.edu.dalsano.R.layout.item_course);
      sKeys.put("layout/item_course_detail_evalute_0", cn.edu.dalsano.R.layout.item_course_detail_evalute);
      sKeys.put("layout/item_course_detail_folder_0", cn.edu.dalsano.R.layout.item_course_detail_folder);
      sKeys.put("layout/item_course_detail_info_0", cn.edu.dalsano.R.layout.item_course_detail_info);
      sKeys.put("layout/item_course_item_0", cn.edu.dalsano.R.layout.item_course_item);
      sKeys.put("layout/item_course_search_0", cn.edu.dalsano.R.layout.item_course_search);
      sKeys.put("layout/item_dialog_exam_0", cn.edu.dalsano.R.layout.item_dialog_exam);
      sKeys.put("layout/item_exam_choice_0", cn.edu.dalsano.R.layout.item_exam_choice);
      sKeys.put("layout/item_exam_main_0", cn.edu.dalsano.R.layout.item_exam_main);
      sKeys.put("layout/item_fans_0", cn.edu.dalsano.R.layout.item_fans);
      sKeys.put("layout/item_index_audio_course_0", cn.edu.dalsano.R.layout.item_index_audio_course);
      sKeys.put("layout/item_integral_0", cn.edu.dalsano.R.layout.item_integral);
      sKeys.put("layout/item_learn_0", cn.edu.dalsano.R.layout.item_learn);
      sKeys.put("layout/item_my_exam_0", cn.edu.dalsano.R.layout.item_my_exam);
      sKeys.put("layout/item_order_0", cn.edu.dalsano.R.layout.item_order);
      sKeys.put("layout/item_order_course_item_0", cn.edu.dalsano.R.layout.item_order_course_item);
      sKeys.put("layout/item_shopcar_subcourse_0", cn.edu.dalsano.R.layout.item_shopcar_subcourse);
      sKeys.put("layout/item_shopcart_0", cn.edu.dalsano.R.layout.item_shopcart);
      // This is the fortieth entry, one for each local number, so every layout that getDataBinder
      // can build also has a tag that getLayoutId resolves.
      sKeys.put("layout/view_index_header_0", cn.edu.dalsano.R.layout.view_index_header);
    }
  }
}
