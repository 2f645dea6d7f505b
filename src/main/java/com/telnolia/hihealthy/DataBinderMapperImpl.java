/*
 * Turns an Android layout resource id plus an inflated root view into the matching ViewDataBinding
 * object, and answers the reverse lookups that binding needs. A static SparseIntArray maps
 * R.layout ids to the private indices 1 through 91, and getDataBinder switches on that index. It
 * then checks the root view's tag against the exact "layout/<name>_0" string for that layout and
 * constructs the matching BindingImpl from the given component and view. getLayoutId goes the
 * other way, from a tag string to an R.layout id through InnerLayoutIdLookup, and
 * convertBrIdToString turns a variable id into its name through InnerBrLookup. All three tables
 * are filled in static initializers and no code here writes to them afterwards, so callers need no
 * particular call order; collectDependencies supplies the library's base-adapters mapper as a
 * second source of answers.
 */
package com.telnolia.hihealthy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.databinding.ActivityAboutMeBindingImpl;
import com.telnolia.hihealthy.databinding.ActivityAccountManagerBindingImpl;
import com.telnolia.hihealthy.databinding.ActivityAccountSwitchBindingImpl;
import com.telnolia.hihealthy.databinding.ActivityAlarmBindingImpl;
import com.telnolia.hihealthy.databinding.ActivityAlarmSubBindingImpl;
import com.telnolia.hihealthy.databinding.ActivityClauseBindingImpl;
import com.telnolia.hihealthy.databinding.ActivityCollectBindingImpl;
import com.telnolia.hihealthy.databinding.ActivityContactAddBindingImpl;
import com.telnolia.hihealthy.databinding.ActivityContactListBindingImpl;
import com.telnolia.hihealthy.databinding.ActivityControlBindingImpl;
import com.telnolia.hihealthy.databinding.ActivityDeviceManageBindingImpl;
import com.telnolia.hihealthy.databinding.ActivityDeviceStopBindingImpl;
import com.telnolia.hihealthy.databinding.ActivityEventAddBindingImpl;
import com.telnolia.hihealthy.databinding.ActivityEventBindingImpl;
import com.telnolia.hihealthy.databinding.ActivityFAQBindingImpl;
import com.telnolia.hihealthy.databinding.ActivityFMSBindingImpl;
import com.telnolia.hihealthy.databinding.ActivityFSMAddBindingImpl;
import com.telnolia.hihealthy.databinding.ActivityFeedbackBindingImpl;
import com.telnolia.hihealthy.databinding.ActivityFoundDetailBindingImpl;
import com.telnolia.hihealthy.databinding.ActivityGuideBindingImpl;
import com.telnolia.hihealthy.databinding.ActivityHospitalBindingImpl;
import com.telnolia.hihealthy.databinding.ActivityLeadBindingImpl;
import com.telnolia.hihealthy.databinding.ActivityLogBindingImpl;
import com.telnolia.hihealthy.databinding.ActivityLoginBindingImpl;
import com.telnolia.hihealthy.databinding.ActivityMineContactBindingImpl;
import com.telnolia.hihealthy.databinding.ActivityPolarityBindingImpl;
import com.telnolia.hihealthy.databinding.ActivityPolarityStartBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkaboutappBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkabouttesterBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkaboutusBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkaccountBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkaccountSwitchBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkaddaccountBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkadddoctorBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkagreementBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkapplydoctorBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkbleListBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkcareExpandBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkcareHomeBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkcustomerserviceBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkdeviceBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkdiseaseBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkencyclopediaBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkfamilyApplyBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkfamilyBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkfamilyExpandBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkfamilyaddBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkfamilydetailsBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkfeedbackBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkfoodAddBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkfsmBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkheightBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkhomeBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkinterpretBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjklocalNoticeBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkloginBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkloginSucBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjklogoffBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjklogoffsureBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkmainBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkmanyExpandBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkmedicineAddBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkmodeBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkmonitorExpandBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkmyassistantBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkmydoctorBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkmyreportlistBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjknameBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjknoticeBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkoperateBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkpasswordBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkpromptBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkquickguideBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjksearchhelpappBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjksingleExpandBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjksportAddBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkupdatepasswordBindingImpl;
import com.telnolia.hihealthy.databinding.ActivitySjjkuserBindingImpl;
import com.telnolia.hihealthy.databinding.ActivityTestBindingImpl;
import com.telnolia.hihealthy.databinding.ActivityUserInfoBindingImpl;
import com.telnolia.hihealthy.databinding.FragmentFoundBindingImpl;
import com.telnolia.hihealthy.databinding.FragmentHomeBindingImpl;
import com.telnolia.hihealthy.databinding.FragmentMineBindingImpl;
import com.telnolia.hihealthy.databinding.FragmentPolarityBindingImpl;
import com.telnolia.hihealthy.databinding.FragmentSJJKManyBindingImpl;
import com.telnolia.hihealthy.databinding.FragmentSJJKMineBindingImpl;
import com.telnolia.hihealthy.databinding.FragmentSJJKSingleBindingImpl;
import com.telnolia.hihealthy.databinding.FragmentSjjkCareHistoryBindingImpl;
import com.telnolia.hihealthy.databinding.FragmentSjjkCareMineBindingImpl;
import com.telnolia.hihealthy.databinding.FragmentSjjkCareMonitorBindingImpl;
import com.telnolia.hihealthy.databinding.FragmentSjjkmonitorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registers 91 layouts. The LAYOUT_ constants number them 1 to 91, and 0 is left unused so that a
 * SparseIntArray miss, which yields 0, can be told apart from a real layout. Adding a layout means
 * touching four places in step: a new constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a switch
 * case in getDataBinder and a key in InnerLayoutIdLookup, plus the capacities sized to 91.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Lowest index. The switch in getDataBinder keys on these small indices, reached through
   * INTERNAL_LAYOUT_ID_LOOKUP, rather than on R.layout values directly; the values only need to be
   * distinct and positive.
   */
  private static final int LAYOUT_ACTIVITYABOUTME = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTMANAGER = 2;

  private static final int LAYOUT_ACTIVITYACCOUNTSWITCH = 3;

  private static final int LAYOUT_ACTIVITYALARM = 4;

  private static final int LAYOUT_ACTIVITYALARMSUB = 5;

  private static final int LAYOUT_ACTIVITYCLAUSE = 6;

  private static final int LAYOUT_ACTIVITYCOLLECT = 7;

  private static final int LAYOUT_ACTIVITYCONTACTADD = 8;

  private static final int LAYOUT_ACTIVITYCONTACTLIST = 9;

  private static final int LAYOUT_ACTIVITYCONTROL = 10;

  private static final int LAYOUT_ACTIVITYDEVICEMANAGE = 11;

  private static final int LAYOUT_ACTIVITYDEVICESTOP = 12;

  private static final int LAYOUT_ACTIVITYEVENT = 13;

  private static final int LAYOUT_ACTIVITYEVENTADD = 14;

  private static final int LAYOUT_ACTIVITYFAQ = 15;

  private static final int LAYOUT_ACTIVITYFMS = 16;

  private static final int LAYOUT_ACTIVITYFSMADD = 17;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 18;

  private static final int LAYOUT_ACTIVITYFOUNDDETAIL = 19;

  private static final int LAYOUT_ACTIVITYGUIDE = 20;

  private static final int LAYOUT_ACTIVITYHOSPITAL = 21;

  private static final int LAYOUT_ACTIVITYLEAD = 22;

  private static final int LAYOUT_ACTIVITYLOG = 23;

  private static final int LAYOUT_ACTIVITYLOGIN = 24;

  private static final int LAYOUT_ACTIVITYMINECONTACT = 25;

  private static final int LAYOUT_ACTIVITYPOLARITY = 26;

  private static final int LAYOUT_ACTIVITYPOLARITYSTART = 27;

  private static final int LAYOUT_ACTIVITYSJJKABOUTAPP = 28;

  private static final int LAYOUT_ACTIVITYSJJKABOUTTESTER = 29;

  private static final int LAYOUT_ACTIVITYSJJKABOUTUS = 30;

  private static final int LAYOUT_ACTIVITYSJJKACCOUNT = 31;

  private static final int LAYOUT_ACTIVITYSJJKACCOUNTSWITCH = 32;

  private static final int LAYOUT_ACTIVITYSJJKADDACCOUNT = 33;

  private static final int LAYOUT_ACTIVITYSJJKADDDOCTOR = 34;

  private static final int LAYOUT_ACTIVITYSJJKAGREEMENT = 35;

  private static final int LAYOUT_ACTIVITYSJJKAPPLYDOCTOR = 36;

  private static final int LAYOUT_ACTIVITYSJJKBLELIST = 37;

  private static final int LAYOUT_ACTIVITYSJJKCAREEXPAND = 38;

  private static final int LAYOUT_ACTIVITYSJJKCAREHOME = 39;

  private static final int LAYOUT_ACTIVITYSJJKCUSTOMERSERVICE = 40;

  private static final int LAYOUT_ACTIVITYSJJKDEVICE = 41;

  private static final int LAYOUT_ACTIVITYSJJKDISEASE = 42;

  private static final int LAYOUT_ACTIVITYSJJKENCYCLOPEDIA = 43;

  private static final int LAYOUT_ACTIVITYSJJKFAMILY = 44;

  private static final int LAYOUT_ACTIVITYSJJKFAMILYAPPLY = 45;

  private static final int LAYOUT_ACTIVITYSJJKFAMILYEXPAND = 46;

  private static final int LAYOUT_ACTIVITYSJJKFAMILYADD = 47;

  private static final int LAYOUT_ACTIVITYSJJKFAMILYDETAILS = 48;

  private static final int LAYOUT_ACTIVITYSJJKFEEDBACK = 49;

  private static final int LAYOUT_ACTIVITYSJJKFOODADD = 50;

  private static final int LAYOUT_ACTIVITYSJJKFSM = 51;

  private static final int LAYOUT_ACTIVITYSJJKHEIGHT = 52;

  private static final int LAYOUT_ACTIVITYSJJKHOME = 53;

  private static final int LAYOUT_ACTIVITYSJJKINTERPRET = 54;

  private static final int LAYOUT_ACTIVITYSJJKLOCALNOTICE = 55;

  private static final int LAYOUT_ACTIVITYSJJKLOGIN = 56;

  private static final int LAYOUT_ACTIVITYSJJKLOGINSUC = 57;

  private static final int LAYOUT_ACTIVITYSJJKLOGOFF = 58;

  private static final int LAYOUT_ACTIVITYSJJKLOGOFFSURE = 59;

  private static final int LAYOUT_ACTIVITYSJJKMAIN = 60;

  private static final int LAYOUT_ACTIVITYSJJKMANYEXPAND = 61;

  private static final int LAYOUT_ACTIVITYSJJKMEDICINEADD = 62;

  private static final int LAYOUT_ACTIVITYSJJKMODE = 63;

  private static final int LAYOUT_ACTIVITYSJJKMONITOREXPAND = 64;

  private static final int LAYOUT_ACTIVITYSJJKMYASSISTANT = 65;

  private static final int LAYOUT_ACTIVITYSJJKMYDOCTOR = 66;

  private static final int LAYOUT_ACTIVITYSJJKMYREPORTLIST = 67;

  private static final int LAYOUT_ACTIVITYSJJKNAME = 68;

  private static final int LAYOUT_ACTIVITYSJJKNOTICE = 69;

  private static final int LAYOUT_ACTIVITYSJJKOPERATE = 70;

  private static final int LAYOUT_ACTIVITYSJJKPASSWORD = 71;

  private static final int LAYOUT_ACTIVITYSJJKPROMPT = 72;

  private static final int LAYOUT_ACTIVITYSJJKQUICKGUIDE = 73;

  private static final int LAYOUT_ACTIVITYSJJKSEARCHHELPAPP = 74;

  private static final int LAYOUT_ACTIVITYSJJKSINGLEEXPAND = 75;

  private static final int LAYOUT_ACTIVITYSJJKSPORTADD = 76;

  private static final int LAYOUT_ACTIVITYSJJKUPDATEPASSWORD = 77;

  private static final int LAYOUT_ACTIVITYSJJKUSER = 78;

  private static final int LAYOUT_ACTIVITYTEST = 79;

  private static final int LAYOUT_ACTIVITYUSERINFO = 80;

  /**
   * Fragment layouts take indices 81 to 91, after the 80 activity layouts; from here on they pass
   * through the same lookup and switch as the activity layouts, with no separate path.
   */
  private static final int LAYOUT_FRAGMENTFOUND = 81;

  private static final int LAYOUT_FRAGMENTHOME = 82;

  private static final int LAYOUT_FRAGMENTMINE = 83;

  private static final int LAYOUT_FRAGMENTPOLARITY = 84;

  private static final int LAYOUT_FRAGMENTSJJKMANY = 85;

  private static final int LAYOUT_FRAGMENTSJJKMINE = 86;

  private static final int LAYOUT_FRAGMENTSJJKSINGLE = 87;

  private static final int LAYOUT_FRAGMENTSJJKCAREHISTORY = 88;

  private static final int LAYOUT_FRAGMENTSJJKCAREMINE = 89;

  private static final int LAYOUT_FRAGMENTSJJKCAREMONITOR = 90;

  /**
   * Highest index, and equal to the number of layouts, which is the capacity both
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys are sized with; a layout added after
   * this one would take 92.
   */
  private static final int LAYOUT_FRAGMENTSJJKMONITOR = 91;

  /**
   * Translates R.layout ids into LAYOUT_ indices for getDataBinder. It is sized for 91 entries,
   * exactly the number of puts in the static block, so filling it needs no growth. A get on a key
   * that was never put returns 0, for example an R.layout id with no binding class registered
   * here, which is why no index uses 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(91);

  static {
    // Runs once when DataBinderMapperImpl is initialized, so the table is full before any
    // getDataBinder call reads it. Keys are R.layout resource ids and values the indices above; if
    // the same layout were put twice with different indices, the later put would replace the
    // earlier one, since SparseIntArray.put overwrites an existing key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_about_me, LAYOUT_ACTIVITYABOUTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_account_manager, LAYOUT_ACTIVITYACCOUNTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_account_switch, LAYOUT_ACTIVITYACCOUNTSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_alarm, LAYOUT_ACTIVITYALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_alarm_sub, LAYOUT_ACTIVITYALARMSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_clause, LAYOUT_ACTIVITYCLAUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_collect, LAYOUT_ACTIVITYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_contact_add, LAYOUT_ACTIVITYCONTACTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_contact_list, LAYOUT_ACTIVITYCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_control, LAYOUT_ACTIVITYCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_device_manage, LAYOUT_ACTIVITYDEVICEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_device_stop, LAYOUT_ACTIVITYDEVICESTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_event, LAYOUT_ACTIVITYEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_event_add, LAYOUT_ACTIVITYEVENTADD);
    // The resource is named activity_f_a_q while its constant and binding class spell FAQ; the tag
    // strings in getDataBinder and InnerLayoutIdLookup follow the resource name with its
    // underscores, not the class name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_f_a_q, LAYOUT_ACTIVITYFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_f_m_s, LAYOUT_ACTIVITYFMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_f_s_m_add, LAYOUT_ACTIVITYFSMADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_found_detail, LAYOUT_ACTIVITYFOUNDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_hospital, LAYOUT_ACTIVITYHOSPITAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_lead, LAYOUT_ACTIVITYLEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_log, LAYOUT_ACTIVITYLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_mine_contact, LAYOUT_ACTIVITYMINECONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_polarity, LAYOUT_ACTIVITYPOLARITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_polarity_start, LAYOUT_ACTIVITYPOLARITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkaboutapp, LAYOUT_ACTIVITYSJJKABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkabouttester, LAYOUT_ACTIVITYSJJKABOUTTESTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkaboutus, LAYOUT_ACTIVITYSJJKABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkaccount, LAYOUT_ACTIVITYSJJKACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkaccount_switch, LAYOUT_ACTIVITYSJJKACCOUNTSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkaddaccount, LAYOUT_ACTIVITYSJJKADDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkadddoctor, LAYOUT_ACTIVITYSJJKADDDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkagreement, LAYOUT_ACTIVITYSJJKAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkapplydoctor, LAYOUT_ACTIVITYSJJKAPPLYDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkble_list, LAYOUT_ACTIVITYSJJKBLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkcare_expand, LAYOUT_ACTIVITYSJJKCAREEXPAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkcare_home, LAYOUT_ACTIVITYSJJKCAREHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkcustomerservice, LAYOUT_ACTIVITYSJJKCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkdevice, LAYOUT_ACTIVITYSJJKDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkdisease, LAYOUT_ACTIVITYSJJKDISEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkencyclopedia, LAYOUT_ACTIVITYSJJKENCYCLOPEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkfamily, LAYOUT_ACTIVITYSJJKFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkfamily_apply, LAYOUT_ACTIVITYSJJKFAMILYAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkfamily_expand, LAYOUT_ACTIVITYSJJKFAMILYEXPAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkfamilyadd, LAYOUT_ACTIVITYSJJKFAMILYADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkfamilydetails, LAYOUT_ACTIVITYSJJKFAMILYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkfeedback, LAYOUT_ACTIVITYSJJKFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkfood_add, LAYOUT_ACTIVITYSJJKFOODADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkfsm, LAYOUT_ACTIVITYSJJKFSM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkheight, LAYOUT_ACTIVITYSJJKHEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkhome, LAYOUT_ACTIVITYSJJKHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkinterpret, LAYOUT_ACTIVITYSJJKINTERPRET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjklocal_notice, LAYOUT_ACTIVITYSJJKLOCALNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjklogin, LAYOUT_ACTIVITYSJJKLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjklogin_suc, LAYOUT_ACTIVITYSJJKLOGINSUC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjklogoff, LAYOUT_ACTIVITYSJJKLOGOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjklogoffsure, LAYOUT_ACTIVITYSJJKLOGOFFSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkmain, LAYOUT_ACTIVITYSJJKMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkmany_expand, LAYOUT_ACTIVITYSJJKMANYEXPAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkmedicine_add, LAYOUT_ACTIVITYSJJKMEDICINEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkmode, LAYOUT_ACTIVITYSJJKMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkmonitor_expand, LAYOUT_ACTIVITYSJJKMONITOREXPAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkmyassistant, LAYOUT_ACTIVITYSJJKMYASSISTANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkmydoctor, LAYOUT_ACTIVITYSJJKMYDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkmyreportlist, LAYOUT_ACTIVITYSJJKMYREPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkname, LAYOUT_ACTIVITYSJJKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjknotice, LAYOUT_ACTIVITYSJJKNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkoperate, LAYOUT_ACTIVITYSJJKOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkpassword, LAYOUT_ACTIVITYSJJKPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkprompt, LAYOUT_ACTIVITYSJJKPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkquickguide, LAYOUT_ACTIVITYSJJKQUICKGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjksearchhelpapp, LAYOUT_ACTIVITYSJJKSEARCHHELPAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjksingle_expand, LAYOUT_ACTIVITYSJJKSINGLEEXPAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjksport_add, LAYOUT_ACTIVITYSJJKSPORTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkupdatepassword, LAYOUT_ACTIVITYSJJKUPDATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_sjjkuser, LAYOUT_ACTIVITYSJJKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    // First fragment layout key; fragment and activity ids share this one table and the same
    // 1-to-91 numbering.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.fragment_found, LAYOUT_FRAGMENTFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.fragment_polarity, LAYOUT_FRAGMENTPOLARITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.fragment_s_j_j_k_many, LAYOUT_FRAGMENTSJJKMANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.fragment_s_j_j_k_mine, LAYOUT_FRAGMENTSJJKMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.fragment_s_j_j_k_single, LAYOUT_FRAGMENTSJJKSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.fragment_sjjk_care_history, LAYOUT_FRAGMENTSJJKCAREHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.fragment_sjjk_care_mine, LAYOUT_FRAGMENTSJJKCAREMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.fragment_sjjk_care_monitor, LAYOUT_FRAGMENTSJJKCAREMONITOR);
    // Last of the 91 puts. A layout found in this table but missing a switch case would get only
    // the tag check in getDataBinder and then a null result, so this list and the cases must stay
    // aligned.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolia.hihealthy.R.layout.fragment_sjjkmonitor, LAYOUT_FRAGMENTSJJKMONITOR);
  }

  /**
   * Builds the binding for a layout with a single root view. Three checks run in order: the layout
   * id must be registered, the root must carry a non-null tag, and that tag must equal the exact
   * string for that layout; only then is the matching BindingImpl constructed from component and
   * view. Example: layoutId R.layout.activity_login maps to 24, the tag "layout/activity_login_0"
   * passes, and an ActivityLoginBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when layoutId was never put, so an unknown layout id produces 0
    // here rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only registered layouts go on; any other id skips the tag read entirely and ends at the null
    // return at the bottom, so the caller sees null rather than an error.
    if(localizedLayoutId > 0) {
      // The root view's tag is what ties the view to the layout it was inflated from. It is read
      // once and kept as an Object, so a tag that is not a String simply fails the equals check of
      // its case.
      final Object tag = view.getTag();
      // A registered layout whose root has no tag is treated as a hard error rather than a miss.
      // This RuntimeException is thrown before the switch, so it applies to all 91 layouts alike.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Dispatches on the small index. The cases appear in ascending order from 1 to 91, and each
      // one either returns or throws, so no case falls through into the next.
      switch(localizedLayoutId) {
        // Shared shape of the cases: equals is called on the string literal, so a non-String tag
        // yields false instead of a ClassCastException. A mismatched tag raises
        // IllegalArgumentException naming the layout and quoting the tag received.
        case  LAYOUT_ACTIVITYABOUTME: {
          // Example: a root tagged "layout/activity_about_me_0" passes, while the same layout with
          // the tag "layout/activity_about_me_1" or "layout/activity_alarm_0" fails and falls to
          // the throw below.
          if ("layout/activity_about_me_0".equals(tag)) {
            // A new binding object is constructed on each call, and nothing in this class caches
            // or reuses bindings, so two calls with the same view produce two distinct objects.
            return new ActivityAboutMeBindingImpl(component, view);
          }
          // Reaching this line means the layout id was registered but the root's tag names a
          // different layout or a different suffix; the message carries the received tag so the
          // mismatch can be traced.
          throw new IllegalArgumentException("The tag for activity_about_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTMANAGER: {
          if ("layout/activity_account_manager_0".equals(tag)) {
            return new ActivityAccountManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSWITCH: {
          if ("layout/activity_account_switch_0".equals(tag)) {
            return new ActivityAccountSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALARM: {
          if ("layout/activity_alarm_0".equals(tag)) {
            return new ActivityAlarmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALARMSUB: {
          if ("layout/activity_alarm_sub_0".equals(tag)) {
            return new ActivityAlarmSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alarm_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLAUSE: {
          if ("layout/activity_clause_0".equals(tag)) {
            return new ActivityClauseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clause is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECT: {
          if ("layout/activity_collect_0".equals(tag)) {
            return new ActivityCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTADD: {
          if ("layout/activity_contact_add_0".equals(tag)) {
            return new ActivityContactAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTLIST: {
          if ("layout/activity_contact_list_0".equals(tag)) {
            return new ActivityContactListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTROL: {
          if ("layout/activity_control_0".equals(tag)) {
            return new ActivityControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEMANAGE: {
          if ("layout/activity_device_manage_0".equals(tag)) {
            return new ActivityDeviceManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESTOP: {
          if ("layout/activity_device_stop_0".equals(tag)) {
            return new ActivityDeviceStopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_stop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVENT: {
          if ("layout/activity_event_0".equals(tag)) {
            return new ActivityEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_event is invalid. Received: " + tag);
        }
        // activity_event at 13 and activity_event_add at 14 are distinct layouts. The tag check is
        // an exact match, so "layout/activity_event_0" never selects the add screen even though
        // one name is a prefix of the other.
        case  LAYOUT_ACTIVITYEVENTADD: {
          if ("layout/activity_event_add_0".equals(tag)) {
            return new ActivityEventAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAQ: {
          if ("layout/activity_f_a_q_0".equals(tag)) {
            return new ActivityFAQBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_f_a_q is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFMS: {
          if ("layout/activity_f_m_s_0".equals(tag)) {
            return new ActivityFMSBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_f_m_s is invalid. Received: " + tag);
        }
        // LAYOUT_ACTIVITYFSMADD at 17 is built from activity_f_s_m_add, while activity_f_m_s at 16
        // is a separate resource with a separate binding class; the letters are in a different
        // order, so the two cases must not be swapped when editing.
        case  LAYOUT_ACTIVITYFSMADD: {
          if ("layout/activity_f_s_m_add_0".equals(tag)) {
            return new ActivityFSMAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_f_s_m_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOUNDDETAIL: {
          if ("layout/activity_found_detail_0".equals(tag)) {
            return new ActivityFoundDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_found_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOSPITAL: {
          if ("layout/activity_hospital_0".equals(tag)) {
            return new ActivityHospitalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hospital is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEAD: {
          if ("layout/activity_lead_0".equals(tag)) {
            return new ActivityLeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lead is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOG: {
          if ("layout/activity_log_0".equals(tag)) {
            return new ActivityLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINECONTACT: {
          if ("layout/activity_mine_contact_0".equals(tag)) {
            return new ActivityMineContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLARITY: {
          if ("layout/activity_polarity_0".equals(tag)) {
            return new ActivityPolarityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_polarity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLARITYSTART: {
          if ("layout/activity_polarity_start_0".equals(tag)) {
            return new ActivityPolarityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_polarity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKABOUTAPP: {
          if ("layout/activity_sjjkaboutapp_0".equals(tag)) {
            return new ActivitySjjkaboutappBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkaboutapp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKABOUTTESTER: {
          if ("layout/activity_sjjkabouttester_0".equals(tag)) {
            return new ActivitySjjkabouttesterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkabouttester is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKABOUTUS: {
          if ("layout/activity_sjjkaboutus_0".equals(tag)) {
            return new ActivitySjjkaboutusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkaboutus is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKACCOUNT: {
          if ("layout/activity_sjjkaccount_0".equals(tag)) {
            return new ActivitySjjkaccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkaccount is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKACCOUNTSWITCH: {
          if ("layout/activity_sjjkaccount_switch_0".equals(tag)) {
            return new ActivitySjjkaccountSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkaccount_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKADDACCOUNT: {
          if ("layout/activity_sjjkaddaccount_0".equals(tag)) {
            return new ActivitySjjkaddaccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkaddaccount is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKADDDOCTOR: {
          if ("layout/activity_sjjkadddoctor_0".equals(tag)) {
            return new ActivitySjjkadddoctorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkadddoctor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKAGREEMENT: {
          if ("layout/activity_sjjkagreement_0".equals(tag)) {
            return new ActivitySjjkagreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkagreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKAPPLYDOCTOR: {
          if ("layout/activity_sjjkapplydoctor_0".equals(tag)) {
            return new ActivitySjjkapplydoctorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkapplydoctor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKBLELIST: {
          if ("layout/activity_sjjkble_list_0".equals(tag)) {
            return new ActivitySjjkbleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkble_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKCAREEXPAND: {
          if ("layout/activity_sjjkcare_expand_0".equals(tag)) {
            return new ActivitySjjkcareExpandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkcare_expand is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKCAREHOME: {
          if ("layout/activity_sjjkcare_home_0".equals(tag)) {
            return new ActivitySjjkcareHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkcare_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKCUSTOMERSERVICE: {
          if ("layout/activity_sjjkcustomerservice_0".equals(tag)) {
            return new ActivitySjjkcustomerserviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkcustomerservice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKDEVICE: {
          if ("layout/activity_sjjkdevice_0".equals(tag)) {
            return new ActivitySjjkdeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkdevice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKDISEASE: {
          if ("layout/activity_sjjkdisease_0".equals(tag)) {
            return new ActivitySjjkdiseaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkdisease is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKENCYCLOPEDIA: {
          if ("layout/activity_sjjkencyclopedia_0".equals(tag)) {
            return new ActivitySjjkencyclopediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkencyclopedia is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKFAMILY: {
          if ("layout/activity_sjjkfamily_0".equals(tag)) {
            return new ActivitySjjkfamilyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkfamily is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKFAMILYAPPLY: {
          if ("layout/activity_sjjkfamily_apply_0".equals(tag)) {
            return new ActivitySjjkfamilyApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkfamily_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKFAMILYEXPAND: {
          if ("layout/activity_sjjkfamily_expand_0".equals(tag)) {
            return new ActivitySjjkfamilyExpandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkfamily_expand is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKFAMILYADD: {
          if ("layout/activity_sjjkfamilyadd_0".equals(tag)) {
            return new ActivitySjjkfamilyaddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkfamilyadd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKFAMILYDETAILS: {
          if ("layout/activity_sjjkfamilydetails_0".equals(tag)) {
            return new ActivitySjjkfamilydetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkfamilydetails is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKFEEDBACK: {
          if ("layout/activity_sjjkfeedback_0".equals(tag)) {
            return new ActivitySjjkfeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkfeedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKFOODADD: {
          if ("layout/activity_sjjkfood_add_0".equals(tag)) {
            return new ActivitySjjkfoodAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkfood_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKFSM: {
          if ("layout/activity_sjjkfsm_0".equals(tag)) {
            return new ActivitySjjkfsmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkfsm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKHEIGHT: {
          if ("layout/activity_sjjkheight_0".equals(tag)) {
            return new ActivitySjjkheightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkheight is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKHOME: {
          if ("layout/activity_sjjkhome_0".equals(tag)) {
            return new ActivitySjjkhomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkhome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKINTERPRET: {
          if ("layout/activity_sjjkinterpret_0".equals(tag)) {
            return new ActivitySjjkinterpretBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkinterpret is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKLOCALNOTICE: {
          if ("layout/activity_sjjklocal_notice_0".equals(tag)) {
            return new ActivitySjjklocalNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjklocal_notice is invalid. Received: " + tag);
        }
        // activity_sjjklogin at 56 and activity_login at 24 are separate layouts with separate
        // binding classes and tags; a root tagged for one is rejected by the other's case with
        // IllegalArgumentException.
        case  LAYOUT_ACTIVITYSJJKLOGIN: {
          if ("layout/activity_sjjklogin_0".equals(tag)) {
            return new ActivitySjjkloginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjklogin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKLOGINSUC: {
          if ("layout/activity_sjjklogin_suc_0".equals(tag)) {
            return new ActivitySjjkloginSucBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjklogin_suc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKLOGOFF: {
          if ("layout/activity_sjjklogoff_0".equals(tag)) {
            return new ActivitySjjklogoffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjklogoff is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKLOGOFFSURE: {
          if ("layout/activity_sjjklogoffsure_0".equals(tag)) {
            return new ActivitySjjklogoffsureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjklogoffsure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKMAIN: {
          if ("layout/activity_sjjkmain_0".equals(tag)) {
            return new ActivitySjjkmainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkmain is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKMANYEXPAND: {
          if ("layout/activity_sjjkmany_expand_0".equals(tag)) {
            return new ActivitySjjkmanyExpandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkmany_expand is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKMEDICINEADD: {
          if ("layout/activity_sjjkmedicine_add_0".equals(tag)) {
            return new ActivitySjjkmedicineAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkmedicine_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKMODE: {
          if ("layout/activity_sjjkmode_0".equals(tag)) {
            return new ActivitySjjkmodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkmode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKMONITOREXPAND: {
          if ("layout/activity_sjjkmonitor_expand_0".equals(tag)) {
            return new ActivitySjjkmonitorExpandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkmonitor_expand is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKMYASSISTANT: {
          if ("layout/activity_sjjkmyassistant_0".equals(tag)) {
            return new ActivitySjjkmyassistantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkmyassistant is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKMYDOCTOR: {
          if ("layout/activity_sjjkmydoctor_0".equals(tag)) {
            return new ActivitySjjkmydoctorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkmydoctor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKMYREPORTLIST: {
          if ("layout/activity_sjjkmyreportlist_0".equals(tag)) {
            return new ActivitySjjkmyreportlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkmyreportlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKNAME: {
          if ("layout/activity_sjjkname_0".equals(tag)) {
            return new ActivitySjjknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkname is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKNOTICE: {
          if ("layout/activity_sjjknotice_0".equals(tag)) {
            return new ActivitySjjknoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjknotice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKOPERATE: {
          if ("layout/activity_sjjkoperate_0".equals(tag)) {
            return new ActivitySjjkoperateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkoperate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKPASSWORD: {
          if ("layout/activity_sjjkpassword_0".equals(tag)) {
            return new ActivitySjjkpasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkpassword is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKPROMPT: {
          if ("layout/activity_sjjkprompt_0".equals(tag)) {
            return new ActivitySjjkpromptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkprompt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKQUICKGUIDE: {
          if ("layout/activity_sjjkquickguide_0".equals(tag)) {
            return new ActivitySjjkquickguideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkquickguide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKSEARCHHELPAPP: {
          if ("layout/activity_sjjksearchhelpapp_0".equals(tag)) {
            return new ActivitySjjksearchhelpappBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjksearchhelpapp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKSINGLEEXPAND: {
          if ("layout/activity_sjjksingle_expand_0".equals(tag)) {
            return new ActivitySjjksingleExpandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjksingle_expand is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKSPORTADD: {
          if ("layout/activity_sjjksport_add_0".equals(tag)) {
            return new ActivitySjjksportAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjksport_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKUPDATEPASSWORD: {
          if ("layout/activity_sjjkupdatepassword_0".equals(tag)) {
            return new ActivitySjjkupdatepasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkupdatepassword is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSJJKUSER: {
          if ("layout/activity_sjjkuser_0".equals(tag)) {
            return new ActivitySjjkuserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sjjkuser is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        // Fragment cases follow the same check as the activity cases; only the binding class name
        // prefix differs.
        case  LAYOUT_FRAGMENTFOUND: {
          if ("layout/fragment_found_0".equals(tag)) {
            return new FragmentFoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_found is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOLARITY: {
          if ("layout/fragment_polarity_0".equals(tag)) {
            return new FragmentPolarityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_polarity is invalid. Received: " + tag);
        }
        // The resource fragment_s_j_j_k_many maps to the class FragmentSJJKManyBindingImpl. The
        // tag copies the resource name with its underscores, so a tag spelled
        // "layout/fragment_sjjk_many_0" would be rejected here.
        case  LAYOUT_FRAGMENTSJJKMANY: {
          if ("layout/fragment_s_j_j_k_many_0".equals(tag)) {
            return new FragmentSJJKManyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_s_j_j_k_many is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSJJKMINE: {
          if ("layout/fragment_s_j_j_k_mine_0".equals(tag)) {
            return new FragmentSJJKMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_s_j_j_k_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSJJKSINGLE: {
          if ("layout/fragment_s_j_j_k_single_0".equals(tag)) {
            return new FragmentSJJKSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_s_j_j_k_single is invalid. Received: " + tag);
        }
        // fragment_sjjk_care_history puts underscores only between words, unlike the
        // fragment_s_j_j_k_ layouts above. Both styles sit side by side, and each tag must copy
        // its own resource name exactly.
        case  LAYOUT_FRAGMENTSJJKCAREHISTORY: {
          if ("layout/fragment_sjjk_care_history_0".equals(tag)) {
            return new FragmentSjjkCareHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sjjk_care_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSJJKCAREMINE: {
          if ("layout/fragment_sjjk_care_mine_0".equals(tag)) {
            return new FragmentSjjkCareMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sjjk_care_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSJJKCAREMONITOR: {
          if ("layout/fragment_sjjk_care_monitor_0".equals(tag)) {
            return new FragmentSjjkCareMonitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sjjk_care_monitor is invalid. Received: " + tag);
        }
        // Last case, index 91. A layout added later needs a case here as well as its constant and
        // both lookup entries, or its binding would never be built.
        case  LAYOUT_FRAGMENTSJJKMONITOR: {
          if ("layout/fragment_sjjkmonitor_0".equals(tag)) {
            return new FragmentSjjkmonitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sjjkmonitor is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the id is missing from INTERNAL_LAYOUT_ID_LOOKUP, or when a registered id has
    // no case. Null here means this mapper holds no binding for the layout, not that binding
    // failed, since failures throw above.
    return null;
  }

  /**
   * Variant for a binding spread over several root views, where the tag is read from the first of
   * views. The switch below has no case labels, so for a registered layout the only outcomes are
   * the missing-tag exception or null; this class builds no multi-root binding for any of its 91
   * layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that reading views[0] below cannot fail on a null or empty array; both of
    // these cases return null, the same answer as an unknown layout.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload, giving 0 for unregistered ids.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is consulted; the tags of views[1] and later play no part.
      final Object tag = views[0].getTag();
      // A registered layout whose first view has no tag throws here too, before the switch is
      // reached.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, control passes straight through for any index and drops to the null
      // return.
      switch(localizedLayoutId) {
      }
    }
    // Returned for unknown ids, for empty or null input, and for registered ids whose first view
    // carries a tag.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id. Example:
   * "layout/activity_login_0" returns R.layout.activity_login, while "layout/activity_login_1",
   * any tag outside the 91 keys, or null returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Guarded before the map is touched. For a null tag this also leaves InnerLayoutIdLookup
    // unloaded, because its table is first built when sKeys is read.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that nested class's static
    // initializer, so the 91-entry map is built on the first non-null lookup rather than when this
    // class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0
    // explicitly; a hit unboxes to the resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable id to its name through InnerBrLookup. Ids 0 to 27 give a name, for example 19
   * gives "presenter" and 0 gives "_all". Any other id, such as 28 or -1, gives null because
   * SparseArray.get returns null for absent keys; unlike getLayoutId there is no fallback value.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This is the only read of InnerBrLookup in this class, so its table is built on the first
    // call to this method.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Null passes straight back to the caller, so code using the result has to handle unknown ids
    // itself.
    return tmpVal;
  }

  /**
   * Lists other mappers to consult alongside this one. Each call returns a new list holding one
   * new instance of the library's base-adapters DataBinderMapperImpl, so layouts or variable ids
   * not known here can be looked up there instead.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written with its full package name because its simple name, DataBinderMapperImpl, is the
    // same as this class's own name; importing it would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A fresh ArrayList is built on each call, so a caller that changes the returned list does not
    // affect later results.
    return result;
  }

  /**
   * Holds the table from variable id to name that convertBrIdToString reads. As a private static
   * nested class it is initialized on first use, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 28 equals the number of puts below, ids 0 through 27, so the array does not grow
     * while the static block runs.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(28);

    static {
      // Id 0 maps to "_all". Ids 1 to 27 follow the alphabetical order of their names, so a name's
      // position in that order and its id agree.
      sKeys.put(0, "_all");
      sKeys.put(1, "bodyTemperatureStatus");
      sKeys.put(2, "config");
      sKeys.put(3, "desc");
      sKeys.put(4, "emergencyMethod");
      sKeys.put(5, "emergencyStatus");
      sKeys.put(6, "emergencyThreshold");
      sKeys.put(7, "exec_amount");
      sKeys.put(8, "glucoseEffectiveEndTime");
      sKeys.put(9, "glucoseEffectiveStartTime");
      sKeys.put(10, "glucoseMethod");
      sKeys.put(11, "glucoseStatus");
      sKeys.put(12, "glucoseThreshold");
      sKeys.put(13, "glucoseValueLower");
      sKeys.put(14, "glucoseValueUpper");
      sKeys.put(15, "methodArr");
      sKeys.put(16, "model");
      sKeys.put(17, "name");
      // Ids 18, 19 and 20 hold three distinct strings, "prensenter", "presenter" and "presnter".
      // They are separate keys, and convertBrIdToString returns whichever string belongs to the id
      // asked for.
      sKeys.put(18, "prensenter");
      sKeys.put(19, "presenter");
      sKeys.put(20, "presnter");
      sKeys.put(21, "rapidGlucoseMethod");
      sKeys.put(22, "rapidGlucoseStatus");
      sKeys.put(23, "rapidGlucoseThreshold");
      sKeys.put(24, "sensorStatus");
      sKeys.put(25, "signalLossStatus");
      sKeys.put(26, "type");
      // Last entry, id 27; any id from 28 upward gets null from convertBrIdToString.
      sKeys.put(27, "user");
    }
  }

  /**
   * Holds the table from tag to layout id behind getLayoutId; like InnerBrLookup it is filled on
   * first use. Its keys are the same strings getDataBinder compares against, so a tag accepted
   * there also resolves here to the layout id that leads back to the same case.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap with initial capacity 91 rounds its table up to 128 buckets and resizes only after
     * 96 entries at the default 0.75 load factor, so the 91 puts below fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(91);

    static {
      // Every key has the form "layout/<resource name>_0" and maps to R.layout.<resource name>.
      // The tag check in getDataBinder uses the same literal, so the two tables must be edited
      // together when a layout is renamed.
      sKeys.put("layout/activity_about_me_0", com.telnolia.hihealthy.R.layout.activity_about_me);
      sKeys.put("layout/activity_account_manager_0", com.telnolia.hihealthy.R.layout.activity_account_manager);
      sKeys.put("layout/activity_account_switch_0", com.telnolia.hihealthy.R.layout.activity_account_switch);
      sKeys.put("layout/activity_alarm_0", com.telnolia.hihealthy.R.layout.activity_alarm);
      sKeys.put("layout/activity_alarm_sub_0", com.telnolia.hihealthy.R.layout.activity_alarm_sub);
      sKeys.put("layout/activity_clause_0", com.telnolia.hihealthy.R.layout.activity_clause);
      sKeys.put("layout/activity_collect_0", com.telnolia.hihealthy.R.layout.activity_collect);
      sKeys.put("layout/activity_contact_add_0", com.telnolia.hihealthy.R.layout.activity_contact_add);
      sKeys.put("layout/activity_contact_list_0", com.telnolia.hihealthy.R.layout.activity_contact_list);
      sKeys.put("layout/activity_control_0", com.telnolia.hihealthy.R.layout.activity_control);
      sKeys.put("layout/activity_device_manage_0", com.telnolia.hihealthy.R.layout.activity_device_manage);
      sKeys.put("layout/activity_device_stop_0", com.telnolia.hihealthy.R.layout.activity_device_stop);
      sKeys.put("layout/activity_event_0", com.telnolia.hihealthy.R.layout.activity_event);
      sKeys.put("layout/activity_event_add_0", com.telnolia.hihealthy.R.layout.activity_event_add);
      // Round-trip example: this key gives R.layout.activity_f_a_q, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 15, and the case for 15 accepts exactly this string.
      sKeys.put("layout/activity_f_a_q_0", com.telnolia.hihealthy.R.layout.activity_f_a_q);
      sKeys.put("layout/activity_f_m_s_0", com.telnolia.hihealthy.R.layout.activity_f_m_s);
      sKeys.put("layout/activity_f_s_m_add_0", com.telnolia.hihealthy.R.layout.activity_f_s_m_add);
      sKeys.put("layout/activity_feedback_0", com.telnolia.hihealthy.R.layout.activity_feedback);
      sKeys.put("layout/activity_found_detail_0", com.telnolia.hihealthy.R.layout.activity_found_detail);
      sKeys.put("layout/activity_guide_0", com.telnolia.hihealthy.R.layout.activity_guide);
      sKeys.put("layout/activity_hospital_0", com.telnolia.hihealthy.R.layout.activity_hospital);
      sKeys.put("layout/activity_lead_0", com.telnolia.hihealthy.R.layout.activity_lead);
      sKeys.put("layout/activity_log_0", com.telnolia.hihealthy.R.layout.activity_log);
      sKeys.put("layout/activity_login_0", com.telnolia.hihealthy.R.layout.activity_login);
      sKeys.put("layout/activity_mine_contact_0", com.telnolia.hihealthy.R.layout.activity_mine_contact);
      sKeys.put("layout/activity_polarity_0", com.telnolia.hihealthy.R.layout.activity_polarity);
      sKeys.put("layout/activity_polarity_start_0", com.telnolia.hihealthy.R.layout.activity_polarity_start);
      sKeys.put("layout/activity_sjjkaboutapp_0", com.telnolia.hihealthy.R.layout.activity_sjjkaboutapp);
      sKeys.put("layout/activity_sjjkabouttester_0", com.telnolia.hihealthy.R.layout.activity_sjjkabouttester);
      sKeys.put("layout/activity_sjjkaboutus_0", com.telnolia.hihealthy.R.layout.activity_sjjkaboutus);
      sKeys.put("layout/activity_sjjkaccount_0", com.telnolia.hihealthy.R.layout.activity_sjjkaccount);
      sKeys.put("layout/activity_sjjkaccount_switch_0", com.telnolia.hihealthy.R.layout.activity_sjjkaccount_switch);
      sKeys.put("layout/activity_sjjkaddaccount_0", com.telnolia.hihealthy.R.layout.activity_sjjkaddaccount);
      sKeys.put("layout/activity_sjjkadddoctor_0", com.telnolia.hihealthy.R.layout.activity_sjjkadddoctor);
      sKeys.put("layout/activity_sjjkagreement_0", com.telnolia.hihealthy.R.layout.activity_sjjkagreement);
      sKeys.put("layout/activity_sjjkapplydoctor_0", com.telnolia.hihealthy.R.layout.activity_sjjkapplydoctor);
      sKeys.put("layout/activity_sjjkble_list_0", com.telnolia.hihealthy.R.layout.activity_sjjkble_list);
      sKeys.put("layout/activity_sjjkcare_expand_0", com.telnolia.hihealthy.R.layout.activity_sjjkcare_expand);
      sKeys.put("layout/activity_sjjkcare_home_0", com.telnolia.hihealthy.R.layout.activity_sjjkcare_home);
      sKeys.put("layout/activity_sjjkcustomerservice_0", com.telnolia.hihealthy.R.layout.activity_sjjkcustomerservice);
      sKeys.put("layout/activity_sjjkdevice_0", com.telnolia.hihealthy.R.layout.activity_sjjkdevice);
      sKeys.put("layout/activity_sjjkdisease_0", com.telnolia.hihealthy.R.layout.activity_sjjkdisease);
      sKeys.put("layout/activity_sjjkencyclopedia_0", com.telnolia.hihealthy.R.layout.activity_sjjkencyclopedia);
      sKeys.put("layout/activity_sjjkfamily_0", com.telnolia.hihealthy.R.layout.activity_sjjkfamily);
      sKeys.put("layout/activity_sjjkfamily_apply_0", com.telnolia.hihealthy.R.layout.activity_sjjkfamily_apply);
      sKeys.put("layout/activity_sjjkfamily_expand_0", com.telnolia.hihealthy.R.layout.activity_sjjkfamily_expand);
      sKeys.put("layout/activity_sjjkfamilyadd_0", com.telnolia.hihealthy.R.layout.activity_sjjkfamilyadd);
      sKeys.put("layout/activity_sjjkfamilydetails_0", com.telnolia.hihealthy.R.layout.activity_sjjkfamilydetails);
      sKeys.put("layout/activity_sjjkfeedback_0", com.telnolia.hihealthy.R.layout.activity_sjjkfeedback);
      sKeys.put("layout/activity_sjjkfood_add_0", com.telnolia.hihealthy.R.layout.activity_sjjkfood_add);
      sKeys.put("layout/activity_sjjkfsm_0", com.telnolia.hihealthy.R.layout.activity_sjjkfsm);
      sKeys.put("layout/activity_sjjkheight_0", com.telnolia.hihealthy.R.layout.activity_sjjkheight);
      sKeys.put("layout/activity_sjjkhome_0", com.telnolia.hihealthy.R.layout.activity_sjjkhome);
      sKeys.put("layout/activity_sjjkinterpret_0", com.telnolia.hihealthy.R.layout.activity_sjjkinterpret);
      sKeys.put("layout/activity_sjjklocal_notice_0", com.telnolia.hihealthy.R.layout.activity_sjjklocal_notice);
      sKeys.put("layout/activity_sjjklogin_0", com.telnolia.hihealthy.R.layout.activity_sjjklogin);
      sKeys.put("layout/activity_sjjklogin_suc_0", com.telnolia.hihealthy.R.layout.activity_sjjklogin_suc);
      sKeys.put("layout/activity_sjjklogoff_0", com.telnolia.hihealthy.R.layout.activity_sjjklogoff);
      sKeys.put("layout/activity_sjjklogoffsure_0", com.telnolia.hihealthy.R.layout.activity_sjjklogoffsure);
      sKeys.put("layout/activity_sjjkmain_0", com.telnolia.hihealthy.R.layout.activity_sjjkmain);
      sKeys.put("layout/activity_sjjkmany_expand_0", com.telnolia.hihealthy.R.layout.activity_sjjkmany_expand);
      sKeys.put("layout/activity_sjjkmedicine_add_0", com.telnolia.hihealthy.R.layout.activity_sjjkmedicine_add);
      sKeys.put("layout/activity_sjjkmode_0", com.telnolia.hihealthy.R.layout.activity_sjjkmode);
      sKeys.put("layout/activity_sjjkmonitor_expand_0", com.telnolia.hihealthy.R.layout.activity_sjjkmonitor_expand);
      sKeys.put("layout/activity_sjjkmyassistant_0", com.telnolia.hihealthy.R.layout.activity_sjjkmyassistant);
      sKeys.put("layout/activity_sjjkmydoctor_0", com.telnolia.hihealthy.R.layout.activity_sjjkmydoctor);
      sKeys.put("layout/activity_sjjkmyreportlist_0", com.telnolia.hihealthy.R.layout.activity_sjjkmyreportlist);
      sKeys.put("layout/activity_sjjkname_0", com.telnolia.hihealthy.R.layout.activity_sjjkname);
      sKeys.put("layout/activity_sjjknotice_0", com.telnolia.hihealthy.R.layout.activity_sjjknotice);
      sKeys.put("layout/activity_sjjkoperate_0", com.telnolia.hihealthy.R.layout.activity_sjjkoperate);
      sKeys.put("layout/activity_sjjkpassword_0", com.telnolia.hihealthy.R.layout.activity_sjjkpassword);
      sKeys.put("layout/activity_sjjkprompt_0", com.telnolia.hihealthy.R.layout.activity_sjjkprompt);
      sKeys.put("layout/activity_sjjkquickguide_0", com.telnolia.hihealthy.R.layout.activity_sjjkquickguide);
      sKeys.put("layout/activity_sjjksearchhelpapp_0", com.telnolia.hihealthy.R.layout.activity_sjjksearchhelpapp);
      sKeys.put("layout/activity_sjjksingle_expand_0", com.telnolia.hihealthy.R.layout.activity_sjjksingle_expand);
      sKeys.put("layout/activity_sjjksport_add_0", com.telnolia.hihealthy.R.layout.activity_sjjksport_add);
      sKeys.put("layout/activity_sjjkupdatepassword_0", com.telnolia.hihealthy.R.layout.activity_sjjkupdatepassword);
      sKeys.put("layout/activity_sjjkuser_0", com.telnolia.hihealthy.R.layout.activity_sjjkuser);
      sKeys.put("layout/activity_test_0", com.telnolia.hihealthy.R.layout.activity_test);
      sKeys.put("layout/activity_user_info_0", com.telnolia.hihealthy.R.layout.activity_user_info);
      // Fragment tags start here and use the same "layout/..._0" form as activity tags;
      // getLayoutId treats the two kinds alike.
      sKeys.put("layout/fragment_found_0", com.telnolia.hihealthy.R.layout.fragment_found);
      sKeys.put("layout/fragment_home_0", com.telnolia.hihealthy.R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", com.telnolia.hihealthy.R.layout.fragment_mine);
      sKeys.put("layout/fragment_polarity_0", com.telnolia.hihealthy.R.layout.fragment_polarity);
      sKeys.put("layout/fragment_s_j_j_k_many_0", com.telnolia.hihealthy.R.layout.fragment_s_j_j_k_many);
      sKeys.put("layout/fragment_s_j_j_k_mine_0", com.telnolia.hihealthy.R.layout.fragment_s_j_j_k_mine);
      sKeys.put("layout/fragment_s_j_j_k_single_0", com.telnolia.hihealthy.R.layout.fragment_s_j_j_k_single);
      sKeys.put("layout/fragment_sjjk_care_history_0", com.telnolia.hihealthy.R.layout.fragment_sjjk_care_history);
      sKeys.put("layout/fragment_sjjk_care_mine_0", com.telnolia.hihealthy.R.layout.fragment_sjjk_care_mine);
      sKeys.put("layout/fragment_sjjk_care_monitor_0", com.telnolia.hihealthy.R.layout.fragment_sjjk_care_monitor);
      // Final entry, making 91 keys to match the 91 indices. A tag missing from this map makes
      // getLayoutId return 0 even if getDataBinder would accept that tag.
      sKeys.put("layout/fragment_sjjkmonitor_0", com.telnolia.hihealthy.R.layout.fragment_sjjkmonitor);
    }
  }
}
