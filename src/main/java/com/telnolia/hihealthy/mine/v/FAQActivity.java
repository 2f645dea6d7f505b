/*
 * Shows a fixed list of five question-and-answer entries as a collapsible list. init builds the
 * layout through data binding, wires the header back button to close the screen, then pairs two
 * parallel string lists into FAQModel objects held in mData. A CommonAdapter binds each model to a
 * row. Tapping a row head flips that model's isExpand flag and rebinds the list, so the answer
 * text and arrow icon follow the flag. Expansion state lives only in the models, so it survives
 * row recycling for as long as the activity lives.
 */
package com.telnolia.hihealthy.mine.v;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivityFAQBinding;
import com.telnolia.hihealthy.mine.m.FAQModel;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FAQActivity extends BaseActivity {
    /**
     * Adapter over mData, created in init, so it is null until init has run.
     */
    CommonAdapter mAdpater;
    /**
     * Binding for the activity layout: its nav view holds the title and back button, and tb is the
     * RecyclerView.
     */
    ActivityFAQBinding mBinding;
    /**
     * Backing list handed to the adapter, starting empty; init appends one model per question.
     */
    List<FAQModel> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup is deferred to init, which runs after super.onCreate so the base activity is
        // set up before a content view is set.
        init();
    }

    @Override
    public void init() {
         // Inflates the layout, makes it the content view and returns the binding in one step;
         // this must come before every mBinding access below.
         mBinding = DataBindingUtil.setContentView(this, R.layout.activity_f_a_q);
         ((TextView)mBinding.nav.findViewById(R.id.title)).setText("常见问题");

        /*头部返回按钮*/
        mBinding.nav.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FAQActivity.this.finish();
            }
        });

        // 初始化数据
        List<String> title = new ArrayList<>(Arrays.asList(new String[]{
            "如何移除传感器?",
            "葡萄糖读数",
            "使用条款",
            "隐私权通告",
            "当出现蓝牙连接失败",
        }));
        // Must stay index-aligned with title, so entry i here is the answer to question i. It
        // needs at least as many entries as title, or the loop below throws
        // IndexOutOfBoundsException.
        List<String> desc = new ArrayList<>(Arrays.asList(new String[]{
            "把传感器周围一圈粘纸弄松，然后直接往上轻拉，直到传感器脱离皮肤。传感器上的探针是软的，不会有疼痛的感觉。",
            "在需要连接设备时，可点击“连接设备”进行设备连接；同一账户下只能同时连接一个设备，原设备还在有效配戴时间内想连接新设备时需到“我的”-“设备管理”-“停止传感器”（请谨慎操作！确定此操作后，此传感器将作废，不再发送任何数据。）\n" +
                    "设备在戴满15天后（此处后台采用数据量来计算），自动断开传感器；可直接连接新设备；\n" +
                    "连接断开\n" +
                    "当状态显示为“连接断开”可能由几下情况造成；\n" +
                    "1.信号或距离产生的蓝牙断开；\n" +
                    "2.佩戴的设备出现问题；\n" +
                    "血糖相应颜色\n" +
                    "正常区间血糖值显示颜色绿色\n" +
                    "血糖相应颜色\n" +
                    "血糖值偏高显示颜色为橙色\n" +
                    "血糖相应颜色\n" +
                    "血糖值偏低显示颜色为红色",
            "示例医疗已经尽量合理地关注了相关疾病信息的搜集和报告，仅选用正规医疗机构和执业医生发布的内容，有理由相信有相关信息说明所发布内容的可靠性。医疗机构及其医生通过示例医疗发布的文章与意见仅代表其个人观点请谨慎参阅。对于因信息的不断变化，以及任何错误、遗漏和不确切之处所引起的后果，示例医疗不承担任何责任。\n" +
                    "\t由于无法面诊患者，本系统所发布的信息、提供的提醒帮助以及医生基于患者自述病情所发表的意见只作为参考和补充，并不能替代临床诊断和治疗，也无法替代医嘱。请患者务必前往医院，并在执业医生的指导下接受糖尿病的正规诊疗。如果因使用了本软件所登载的信息后出现不良反应、损伤、死亡或其他不良后果，无论是直接或间接引起的，示例医疗不承担任何责任。\n" +
                    "\t示例医疗将努力保护您的个人隐私，除非事先得到您的许可，我们不会向任何人出售或出借您的姓名、住址和联系电话。为更好地服务患者，我们可能通过使用您的个人信息，向您提供服务包括但不限于和医疗机构共同分析您和其他类似病人的病情、和学术机构进行学术研究等。通过同意本声明，您允许我们使用包括以下信息在內的个人信息：1、注册和使用示例医疗服务时，根据要求提供的个人信息及病情信息；2、在您使用示例医疗服务时，系统自动接收并记录的您的在线活动。\n" +
                    "\t以上条款受中国相关法律的保护和制约，如有任何争议，您同意中国法庭对争议拥有专属的決断权。如果使用条款中的任何部分经有效法庭断定为无效、非法或不能强制执行，那么该内容以外的部分在法律允许范围以内仍将最大程度地发挥其效力和作用。\n" +
                    "\t您使用示例医疗应用程序及其相关服务表明您知晓并同意以上声明，如果您不同意本责任限制，我们将不为您提供服务或内容。",
            "示例医疗系统（以下称“我们”）非常重视用户个人的隐私保护，在您使用我们提供的服务时，我们可能会收集和使用您的相关信息。我们希望通过本《隐私保护条款》向您说明，在使用我们的服务时，我们如何收集、使用、储存和分享这些信息，以及我们为您提供的访问、更新、控制和保护这些信息的方式，因此建议您完整地阅读本隐私保护条款。您使用或继续使用我们的服务，即意味着同意我们按照本《隐私保护条款》收集、使用、储存和分享您的相关信息。如果您对本《隐私保护条款》或相关事宜有任何问题，请通过我们公布的联系方式与我们联系。\n" +
                    "一、关于个人信息收集\n" +
                    "我们提供服务时，可能会收集、储存和使用下列与您有关的信息。如果您不提供相关信息，可能无法注册成为我们的用户或无法享受我们提供的某些服务，或者无法达到相关服务拟达到的效果。\n" +
                    "非个人信息\n" +
                    "我们将通过用户的IP地址来收集非个人化的信息，例如浏览器和操作系统的种类、提供接入服务的ISP名称等，以优化在您计算机屏幕上显示的页面；并通过收集上述信息，进行访客流量统计。\n" +
                    "个人资料\n" +
                    "当您在我们进行用户注册登记的活动时，在您的同意及确认下，我们将要求您提供一些个人资料。这些个人资料包括但不限于：\n" +
                    "1.个人识别资料：如手机号、姓名、性别、年龄、出生日期、年龄、身高、体重、BMI指数等。\n" +
                    "2.个人血糖病历史：糖尿病类型、病程、糖尿病并发症及合并症等。\n" +
                    "我们收集此类个人身份信息，主要是为保证注册用户能够更容易和更满意地使用我们提供的服务。在未经您同意及确认之前，我们不会将您为参加我们之特定活动所提供的资料利用于其他目的。\n" +
                    "个人信息的使用说明\n" +
                    "我们收集个人信息是用于我们向您提供服务和提高服务品质，收集的个人信息可能会用于下列用途：\n" +
                    "1.向您提供您使用的各项服务，并维护、改进这些服务。\n" +
                    "2.在我们提供服务时，用于身份验证、客户服务、安全防范、诈骗监测、存档和备份用途，确保我们向您提供的产品和服务的安全性；\n" +
                    "3.帮助我们设计新服务，改善我们现有服务；\n" +
                    "4.使我们更加了解您如何接入和使用我们的服务，从而针对性地回应您的个性化需求，例如语言设定、位置设定、个性化的帮助服务和指示，或对您和其他用户作出其他方面的回应；\n" +
                    "5.推荐您可能感兴趣的内容，包括但不限于向您发出产品和服务信息；\n" +
                    "6.我们可能使用您的个人信息以预防、发现、调查欺诈、危害安全、非法或违反与我们或其关联方协议、政策或规则的行为，以保护您、其他我们用户，或我们或其关联方的合法权益。\n" +
                    "7.经您许可的其他用途。\n" +
                    "二、关于信息安全\n" +
                    "我们将对您所提供的资料进行严格的管理及保护。我们将使用相应的技术，防止您的个人资料丢失、被盗用或遭篡改。我们将采取各种合适的物理、电子和管理方面的措施来保护您的个人数据，以实现对数据安全的承诺。我们会采取各种实际措施保证个人信息保存的合理期限\u00a0,\u00a0并将遵守所有关于可辨识个人信息保存的法规要求。\n" +
                    "三、关于用户权利\n" +
                    "您对于自己的个人资料享有以下权利：\n" +
                    "1.查核我们是否持有您的数据及查阅该等数据；\n" +
                    "2.请求补充或更正您的不准确的资料；\n" +
                    "四、关于用户信息限制利用原则\n" +
                    "我们在符合下列条件之一时，可以对收集的个人资料进行必要范围以外的利用：\n" +
                    "1.已取得您的书面同意；\n" +
                    "2.为免除您在生命、身体或财产方面之急迫危险；\n" +
                    "3.在紧急的情况下，为了保护我们及用户的个人或公众安全。\n" +
                    "五、关于个人资料披露之原则\n" +
                    "当政府机关依照法定程序要求我们披露您的个人资料时，我们将根据执法单位的要求或为公共安全之目的提供您的个人资料。在此情况下的任何披露，我们不担任何责任。\n" +
                    "六、关于未成年人隐私权的保护\n" +
                    "我们重视未成年人的个人信息保护。我们将建立和维持一合理的程序，以保护未成年人个人资料的保密性及安全性。如您为未成年人，建议您请您的监护人仔细阅读本隐私权政策，并在征得您的监护人同意的前提下使用我们的服务或向我们提供信息。\n" +
                    "七、关于Cookies\n" +
                    "1、Cookies是指一种技术，当您访问设有Cookies装置的本网站时，本网站之服务器会自动发送Cookies至使用者浏览器内，并储存到电脑硬盘内，此Cookies便负责记录日后您到访本网站的种种活动、个人资料、浏览习惯、消费习惯等。\n" +
                    "2、运用Cookies技术，本网站能够为您提供更加周到的个性化服务。本网站将会运用Cookies追访用户的内容浏览习惯，从而向您提供符合您喜好的内容，节省您的时间。\n" +
                    "八、隐私保护方面的免责条款\n" +
                    "除上述第五条规定的免责情形外，下列情况时我们亦无需承担任何责任：\n" +
                    "1.由于您将用户密码告知他人或与他人共享注册账户，由此导致的任何个人资料泄露。\u00a0\n" +
                    "2.任何由于计算机问题、黑客攻击、计算机病毒侵入或发作、因政府管制而造成的暂时性关闭等影响网络正常经营之不可抗力而造成的个人资料泄露、丢失、被盗用或被窜改等。\n" +
                    "九、关于本声明的修改权与更新权\n" +
                    "我们可能适时修订本《隐私保护条款》，该等修订构成本《隐私保护条款》的一部分。一旦本协议的内容发生变动，我们将通过官网公布最新的服务协议，不再向您作个别通知。在该种情况下，若您继续使用我们的服务，即表示同意受经修订的本《隐私保护条款》的约束。",
            "请先确认蓝牙设备在周围后尝试再次连接，如果多次连接依旧出现该提示，那么请去平板中的设置-蓝牙中找到该蓝牙设备，点击取消配对后再次尝试连接"
        }));
        // Pairs the two lists by position; with five titles this yields five models in display
        // order.
        for(int i =0; i < title.size(); i++){
            FAQModel model = new FAQModel();
            // Every entry starts collapsed, so at first only the question rows show.
            model.isExpand = false;
            model.title = title.get(i);
            model.desc = desc.get(i);
            mData.add(model);
        }
        mAdpater = new CommonAdapter<FAQModel>(mContext, R.layout.adapter_faq_list, mData) {
            @Override
            protected void convert(ViewHolder holder, final FAQModel faqModel, int position) {
                holder.setText(R.id.text_title, faqModel.title);
                // The arrow points up when the row is expanded and down when it is collapsed.
                holder.setImageResource(R.id.icon_hint, (faqModel.isExpand ? R.mipmap.icon_faq_up : R.mipmap.icon_faq_down));
                // Builds the index label by putting a zero before the 1-based position, e.g.
                // position 0 shows 01 and position 4 shows 05.
                holder.setText(R.id.text_index, "0" + (position + 1));
                // Visibility is set on every bind, not only on click, so a recycled row never
                // keeps another item's expanded state.
                holder.setVisible(R.id.text_desc, faqModel.isExpand);
                holder.setText(R.id.text_desc, faqModel.desc);
                // The listener is reattached on each bind and captures this row's model, which is
                // why the parameter is final.
                holder.setOnClickListener(R.id.layout_head, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows toggle independently, so expanding one row does not collapse the
                        // others.
                        faqModel.isExpand = !faqModel.isExpand;
                        // Rebinds every visible row so that convert redraws the description and
                        // icon from the updated flag.
                        notifyDataSetChanged();
                    }
                });
            }
        };
        // A vertical linear layout manager; the RecyclerView needs a layout manager before it can
        // lay out any rows.
        mBinding.tb.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.tb.setAdapter(mAdpater);
    }
}
