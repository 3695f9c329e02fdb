/*
 * Builds a user page that shows account state, a membership badge, an avatar, notices and ad
 * images, and hands each entry's click to a numbered listener. initBinding inflates the layout and
 * wraps its views in the binding that the view-touching methods read. initViews then starts a
 * user-info request, fills the notice marquee and caches the three avatar frame views.
 * refreshUserInfo reads the stored user and switches the page between logged-in and logged-out
 * layouts, using the frame fields, the "avatar_url" preference and the ad and banner loaders.
 * Login goes through a dialog whose success callback calls refreshUserInfo, while logout and
 * payment events go through ApiClient.
 */
package com.valraria.android.tv.ui.activity;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.valraria.android.tv.lvdou.bean.Adm;
import com.valraria.android.tv.lvdou.bean.AdmUser;
import com.sunfusheng.marqueeview.MarqueeView;
import com.wytv.ldbox.tv.R;

import listener.LogoutCallback;
import listener.UserActionClickListener;
import listener.UserInfoCallback;
import app.ui.listener.UserItemClickListener;
import listener.UserLongClickListener;
import listener.UserMenuClickListener;

import dialog.AppRestartDialog;

import callback.LoginCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import util.ImgUtil;
import utils.Logger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.VodDetailBinding;

import event.RefreshEvent;

import manager.AdmStore;
import manager.ApiClient;
import manager.Settings;
import manager.UrlHelper;
import manager.UserStore;

import base.BaseSettingsDialog;

import pay.PayListener;

/**
 * Extends BaseSettingsDialog and overrides its initBinding, initViews and setListeners hooks;
 * implements PayListener so payment results arrive through onPayEvent.
 */
public class UserActivity extends BaseSettingsDialog implements PayListener {
    /**
     * Current user as last read from UserStore by refreshUserInfo; null while logged out, and
     * updateAccountViews(true) dereferences it, so it must be set before that call.
     */
    public AdmUser.DataBean.UserinfoBean userInfo;
    /**
     * Assigned only in initBinding; every view lookup in the methods below goes through it, so
     * none of them may run before initBinding returns.
     */
    public VodDetailBinding binding;
    /**
     * Frames for the three membership states, looked up in initViews; refreshUserInfo hides all
     * three first and then shows at most one.
     */
    public ImageView vipFrame1;
    public ImageView vipFrame2;
    public ImageView vipFrame3;

    /**
     * Seventy-eight avatar URLs, 1.jpg through 78.jpg, built through UrlHelper.getUrl when the
     * instance is created; the random picks index into this array, so its length sets the index
     * range 0 to 77.
     */
    public String[] avatarPaths = {
            UrlHelper.getUrl("/uploads/tvbox/touxiang/1.jpg"), // 头像 1
            UrlHelper.getUrl("/uploads/tvbox/touxiang/2.jpg"),// 头像 2
            UrlHelper.getUrl("/uploads/tvbox/touxiang/3.jpg"),// 头像 3
            UrlHelper.getUrl("/uploads/tvbox/touxiang/4.jpg"),// 头像 4
            UrlHelper.getUrl("/uploads/tvbox/touxiang/5.jpg"),// 头像 5
            UrlHelper.getUrl("/uploads/tvbox/touxiang/6.jpg"),// 头像 6
            UrlHelper.getUrl("/uploads/tvbox/touxiang/7.jpg"), // 头像 7
            UrlHelper.getUrl("/uploads/tvbox/touxiang/8.jpg"),// 头像 8
            UrlHelper.getUrl("/uploads/tvbox/touxiang/9.jpg"),// 头像 9
            UrlHelper.getUrl("/uploads/tvbox/touxiang/10.jpg"),// 头像 10
            UrlHelper.getUrl("/uploads/tvbox/touxiang/11.jpg"), // 头像 11
            UrlHelper.getUrl("/uploads/tvbox/touxiang/12.jpg"),// 头像 12
            UrlHelper.getUrl("/uploads/tvbox/touxiang/13.jpg"),// 头像 13
            UrlHelper.getUrl("/uploads/tvbox/touxiang/14.jpg"),// 头像 14
            UrlHelper.getUrl("/uploads/tvbox/touxiang/15.jpg"), // 头像 15
            UrlHelper.getUrl("/uploads/tvbox/touxiang/16.jpg"),// 头像 16
            UrlHelper.getUrl("/uploads/tvbox/touxiang/17.jpg"), // 头像 17
            UrlHelper.getUrl("/uploads/tvbox/touxiang/18.jpg"),// 头像 18
            UrlHelper.getUrl("/uploads/tvbox/touxiang/19.jpg"),// 头像 19
            UrlHelper.getUrl("/uploads/tvbox/touxiang/20.jpg"),// 头像 20
            UrlHelper.getUrl("/uploads/tvbox/touxiang/21.jpg"),// 头像 21
            UrlHelper.getUrl("/uploads/tvbox/touxiang/22.jpg"),// 头像 22
            UrlHelper.getUrl("/uploads/tvbox/touxiang/23.jpg"),// 头像 23
            UrlHelper.getUrl("/uploads/tvbox/touxiang/24.jpg"),// 头像 24
            UrlHelper.getUrl("/uploads/tvbox/touxiang/25.jpg"),// 头像 25
            UrlHelper.getUrl("/uploads/tvbox/touxiang/26.jpg"),// 头像 26
            UrlHelper.getUrl("/uploads/tvbox/touxiang/27.jpg"),// 头像 27
            UrlHelper.getUrl("/uploads/tvbox/touxiang/28.jpg"),// 头像 28
            UrlHelper.getUrl("/uploads/tvbox/touxiang/29.jpg"),// 头像 29
            UrlHelper.getUrl("/uploads/tvbox/touxiang/30.jpg"),// 头像 30
            UrlHelper.getUrl("/uploads/tvbox/touxiang/31.jpg"),// 头像 31
            UrlHelper.getUrl("/uploads/tvbox/touxiang/32.jpg"),// 头像 32
            UrlHelper.getUrl("/uploads/tvbox/touxiang/33.jpg"),// 头像 33
            UrlHelper.getUrl("/uploads/tvbox/touxiang/34.jpg"),// 头像 34
            UrlHelper.getUrl("/uploads/tvbox/touxiang/35.jpg"),// 头像 35
            UrlHelper.getUrl("/uploads/tvbox/touxiang/36.jpg"),// 头像 36
            UrlHelper.getUrl("/uploads/tvbox/touxiang/37.jpg"),// 头像 37
            UrlHelper.getUrl("/uploads/tvbox/touxiang/38.jpg"),// 头像 38
            UrlHelper.getUrl("/uploads/tvbox/touxiang/39.jpg"),// 头像 39
            UrlHelper.getUrl("/uploads/tvbox/touxiang/40.jpg"),// 头像 40
            UrlHelper.getUrl("/uploads/tvbox/touxiang/41.jpg"),// 头像 41
            UrlHelper.getUrl("/uploads/tvbox/touxiang/42.jpg"),// 头像 42
            UrlHelper.getUrl("/uploads/tvbox/touxiang/43.jpg"),// 头像 43
            UrlHelper.getUrl("/uploads/tvbox/touxiang/44.jpg"),// 头像 44
            UrlHelper.getUrl("/uploads/tvbox/touxiang/45.jpg"),// 头像 45
            UrlHelper.getUrl("/uploads/tvbox/touxiang/46.jpg"),// 头像 46
            UrlHelper.getUrl("/uploads/tvbox/touxiang/47.jpg"),// 头像 47
            UrlHelper.getUrl("/uploads/tvbox/touxiang/48.jpg"),// 头像 48
            UrlHelper.getUrl("/uploads/tvbox/touxiang/49.jpg"),// 头像 49
            UrlHelper.getUrl("/uploads/tvbox/touxiang/50.jpg"),// 头像 50
            UrlHelper.getUrl("/uploads/tvbox/touxiang/51.jpg"),// 头像 51
            UrlHelper.getUrl("/uploads/tvbox/touxiang/52.jpg"),// 头像 52
            UrlHelper.getUrl("/uploads/tvbox/touxiang/53.jpg"),// 头像 53
            UrlHelper.getUrl("/uploads/tvbox/touxiang/54.jpg"),// 头像 54
            UrlHelper.getUrl("/uploads/tvbox/touxiang/55.jpg"),// 头像 55
            UrlHelper.getUrl("/uploads/tvbox/touxiang/56.jpg"),// 头像 56
            UrlHelper.getUrl("/uploads/tvbox/touxiang/57.jpg"),// 头像 57
            UrlHelper.getUrl("/uploads/tvbox/touxiang/58.jpg"),// 头像 58
            UrlHelper.getUrl("/uploads/tvbox/touxiang/59.jpg"),// 头像 59
            UrlHelper.getUrl("/uploads/tvbox/touxiang/60.jpg"),// 头像 60
            UrlHelper.getUrl("/uploads/tvbox/touxiang/61.jpg"),// 头像 61
            UrlHelper.getUrl("/uploads/tvbox/touxiang/62.jpg"),// 头像 62
            UrlHelper.getUrl("/uploads/tvbox/touxiang/63.jpg"),// 头像 63
            UrlHelper.getUrl("/uploads/tvbox/touxiang/64.jpg"),// 头像 64
            UrlHelper.getUrl("/uploads/tvbox/touxiang/65.jpg"),// 头像 65
            UrlHelper.getUrl("/uploads/tvbox/touxiang/66.jpg"),// 头像 66
            UrlHelper.getUrl("/uploads/tvbox/touxiang/67.jpg"),// 头像 67
            UrlHelper.getUrl("/uploads/tvbox/touxiang/68.jpg"),// 头像 68
            UrlHelper.getUrl("/uploads/tvbox/touxiang/69.jpg"),// 头像 69
            UrlHelper.getUrl("/uploads/tvbox/touxiang/70.jpg"),// 头像 70
            UrlHelper.getUrl("/uploads/tvbox/touxiang/71.jpg"),// 头像 71
            UrlHelper.getUrl("/uploads/tvbox/touxiang/72.jpg"),// 头像 72
            UrlHelper.getUrl("/uploads/tvbox/touxiang/73.jpg"),// 头像 73
            UrlHelper.getUrl("/uploads/tvbox/touxiang/74.jpg"),// 头像 74
            UrlHelper.getUrl("/uploads/tvbox/touxiang/75.jpg"),// 头像 75
            UrlHelper.getUrl("/uploads/tvbox/touxiang/76.jpg"),// 头像 76
            UrlHelper.getUrl("/uploads/tvbox/touxiang/77.jpg"),// 头像 77
            UrlHelper.getUrl("/uploads/tvbox/touxiang/78.jpg"),// 头像 78

    };
    /**
     * Time in milliseconds of the last accepted refreshAvatar call; starting at 0 lets the first
     * call pass the one-second check, because the current time is far above 1000.
     */
    public long lastAvatarRefreshTime = 0;

    @Override
    public final ViewBinding initBinding() {
        // Inflated without a parent, so root layout attributes that need a container are ignored;
        // the root is later cast to RelativeLayout for the binding.
        View root = getLayoutInflater().inflate(R.layout.activity_user, null, false);
        // missingId is updated before each lookup, so after a break it still holds the ID of the
        // view that was not found.
        int missingId = R.id.about;
        // 依次查找布局中的控件，缺少任意一个时跳出并抛出异常
        findViews:
        {
            TextView about = (TextView) ViewBindings.findChildViewById(root, R.id.about);
            if (about == null) break findViews;
            missingId = R.id.ad1;
            ImageView ad1 = (ImageView) ViewBindings.findChildViewById(root, R.id.ad1);
            if (ad1 == null) break findViews;
            missingId = R.id.ad2;
            ImageView ad2 = (ImageView) ViewBindings.findChildViewById(root, R.id.ad2);
            if (ad2 == null) break findViews;
            missingId = R.id.ad3;
            ImageView ad3 = (ImageView) ViewBindings.findChildViewById(root, R.id.ad3);
            if (ad3 == null) break findViews;
            missingId = R.id.api;
            RelativeLayout api = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.api);
            if (api == null) break findViews;
            missingId = R.id.as;
            TextView as = (TextView) ViewBindings.findChildViewById(root, R.id.as);
            if (as == null) break findViews;
            missingId = R.id.avatar;
            ImageView avatar = (ImageView) ViewBindings.findChildViewById(root, R.id.avatar);
            if (avatar == null) break findViews;
            missingId = R.id.avatar_frame_vip1;
            ImageView avatarFrameVip1 = (ImageView) ViewBindings.findChildViewById(root, R.id.avatar_frame_vip1);
            if (avatarFrameVip1 == null) break findViews;
            missingId = R.id.avatar_frame_vip2;
            ImageView avatarFrameVip2 = (ImageView) ViewBindings.findChildViewById(root, R.id.avatar_frame_vip2);
            if (avatarFrameVip2 == null) break findViews;
            missingId = R.id.avatar_frame_vip3;
            ImageView avatarFrameVip3 = (ImageView) ViewBindings.findChildViewById(root, R.id.avatar_frame_vip3);
            if (avatarFrameVip3 == null) break findViews;
            missingId = R.id.bs;
            TextView bs = (TextView) ViewBindings.findChildViewById(root, R.id.bs);
            if (bs == null) break findViews;
            missingId = R.id.btn_login;
            TextView btnLogin = (TextView) ViewBindings.findChildViewById(root, R.id.btn_login);
            if (btnLogin == null) break findViews;
            missingId = R.id.btn_logout;
            TextView btnLogout = (TextView) ViewBindings.findChildViewById(root, R.id.btn_logout);
            if (btnLogout == null) break findViews;
            missingId = R.id.btn_refresh_avatar;
            TextView btnRefreshAvatar = (TextView) ViewBindings.findChildViewById(root, R.id.btn_refresh_avatar);
            if (btnRefreshAvatar == null) break findViews;
            missingId = R.id.cs;
            TextView cs = (TextView) ViewBindings.findChildViewById(root, R.id.cs);
            if (cs == null) break findViews;
            missingId = R.id.ds;
            TextView ds = (TextView) ViewBindings.findChildViewById(root, R.id.ds);
            if (ds == null) break findViews;
            missingId = R.id.es;
            TextView es = (TextView) ViewBindings.findChildViewById(root, R.id.es);
            if (es == null) break findViews;
            missingId = R.id.flCode;
            FrameLayout flCode = (FrameLayout) ViewBindings.findChildViewById(root, R.id.flCode);
            if (flCode == null) break findViews;
            missingId = R.id.history;
            RelativeLayout history = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.history);
            if (history == null) break findViews;
            missingId = R.id.info;
            MarqueeView info = (MarqueeView) ViewBindings.findChildViewById(root, R.id.info);
            if (info == null) break findViews;
            missingId = R.id.jichushezhi;
            RelativeLayout jichushezhi = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.jichushezhi);
            if (jichushezhi == null) break findViews;
            missingId = R.id.keep;
            RelativeLayout keep = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.keep);
            if (keep == null) break findViews;
            missingId = R.id.ll_info;
            LinearLayout llInfo = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_info);
            if (llInfo == null) break findViews;
            missingId = R.id.ll_user_ad;
            LinearLayout llUserAd = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_user_ad);
            if (llUserAd == null) break findViews;
            missingId = R.id.mall;
            RelativeLayout mall = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.mall);
            if (mall == null) break findViews;
            missingId = R.id.mallName;
            TextView mallName = (TextView) ViewBindings.findChildViewById(root, R.id.mallName);
            if (mallName == null) break findViews;
            missingId = R.id.money;
            TextView money = (TextView) ViewBindings.findChildViewById(root, R.id.money);
            if (money == null) break findViews;
            missingId = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(root, R.id.name);
            if (name == null) break findViews;
            missingId = R.id.qrCode;
            ImageView qrCode = (ImageView) ViewBindings.findChildViewById(root, R.id.qrCode);
            if (qrCode == null) break findViews;
            missingId = R.id.score;
            TextView score = (TextView) ViewBindings.findChildViewById(root, R.id.score);
            if (score == null) break findViews;
            missingId = R.id.setting;
            RelativeLayout setting = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.setting);
            if (setting == null) break findViews;
            missingId = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(root, R.id.text);
            if (text == null) break findViews;
            missingId = R.id.tv_history;
            TextView tvHistory = (TextView) ViewBindings.findChildViewById(root, R.id.tv_history);
            if (tvHistory == null) break findViews;
            missingId = R.id.tv_keep;
            TextView tvKeep = (TextView) ViewBindings.findChildViewById(root, R.id.tv_keep);
            if (tvKeep == null) break findViews;
            missingId = R.id.user;
            RelativeLayout user = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.user);
            if (user == null) break findViews;
            missingId = R.id.version;
            TextView version = (TextView) ViewBindings.findChildViewById(root, R.id.version);
            if (version == null) break findViews;
            missingId = R.id.vip_end_time;
            TextView vipEndTime = (TextView) ViewBindings.findChildViewById(root, R.id.vip_end_time);
            if (vipEndTime == null) break findViews;
            missingId = R.id.vipImage;
            ImageView vipImage = (ImageView) ViewBindings.findChildViewById(root, R.id.vipImage);
            if (vipImage == null) break findViews;
            missingId = R.id.vipTime;
            TextView vipTime = (TextView) ViewBindings.findChildViewById(root, R.id.vipTime);
            if (vipTime == null) break findViews;
            missingId = R.id.word;
            LinearLayout word = (LinearLayout) ViewBindings.findChildViewById(root, R.id.word);
            if (word == null) break findViews;
            missingId = R.id.xinxi;
            LinearLayout xinxi = (LinearLayout) ViewBindings.findChildViewById(root, R.id.xinxi);
            if (xinxi == null) break findViews;
            missingId = R.id.yonhuming;
            TextView yonhuming = (TextView) ViewBindings.findChildViewById(root, R.id.yonhuming);
            if (yonhuming == null) break findViews;
            missingId = R.id.zhanghu;
            LinearLayout zhanghu = (LinearLayout) ViewBindings.findChildViewById(root, R.id.zhanghu);
            if (zhanghu == null) break findViews;
            // Reached only when every lookup succeeded; the binding is stored in the field and
            // returned in one step, with arguments in the constructor's positional order.
            return binding = new VodDetailBinding((RelativeLayout) root, about,
                    ad1, ad2, ad3, api, as,
                    avatar, avatarFrameVip1, avatarFrameVip2, avatarFrameVip3, bs,
                    btnLogin, btnLogout, btnRefreshAvatar, cs, ds,
                    es, flCode, history, info,
                    jichushezhi, keep, llInfo, llUserAd,
                    mall, mallName, money, name, qrCode,
                    score, setting, text, tvHistory, tvKeep,
                    user, version, vipEndTime, vipImage, vipTime,
                    word, xinxi, yonhuming, zhanghu);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its resource
        // name, so the message names the missing view instead of a number.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        // Starts the user-info request before the views below are filled; the result arrives later
        // through UserInfoCallback, and nothing here waits for it.
        new ApiClient().getUserInfo(new UserInfoCallback(this));
        List<Adm.DataBean.NoticeListBean> noticeList = AdmStore.getNoticeList();
        // With a null or empty notice list the marquee is left unstarted and layoutBottom gets no
        // click listener; otherwise each notice title becomes one marquee line in list order, so
        // three notices give three scrolling lines.
        if (noticeList != null && noticeList.size() > 0) {
            // 收集公告标题
            List<String> contentList = new ArrayList<>();
            for (int i = 0; i < noticeList.size(); i++) {
                String content = noticeList.get(i).getTitle();
                contentList.add(content);
            }
            // 设置 MarqueeView 的内容
            ((MarqueeView) binding.overlayFirst).startWithList(contentList);
            ((MarqueeView) binding.overlayFirst).startWithList(contentList);
            // 设置点击事件
            binding.layoutBottom.setOnClickListener(new UserMenuClickListener(this, 5));
        }
        ((TextView) binding.sectionFirst).setText("更新版本： 2.3.9");

        // user_word defaults to true, so the view stays visible unless the setting was saved as
        // false.
        boolean showWord = Settings.Holder.INSTANCE.getBoolean("user_word", true);
        binding.overlaySecond.setVisibility(showWord ? View.VISIBLE : View.GONE);
        // refreshUserInfo dereferences these three fields without null checks, so it must not run
        // before they are assigned here.
        vipFrame1 = findViewById(R.id.avatar_frame_vip1);
        vipFrame2 = findViewById(R.id.avatar_frame_vip2);
        vipFrame3 = findViewById(R.id.avatar_frame_vip3);
        // Gives the page an initial focus target for key navigation.
        binding.layoutSide.requestFocus(); // 请求焦点
        // 设置点击事件监听器
        binding.textGenre.setOnClickListener(view -> showLoginDialog());
        // 登出按钮的点击事件监听器
        binding.textDirector.setOnClickListener(view -> toggleLogin());
        // A view keeps a single click listener, so if setListeners runs after this method, its own
        // assignment to textDirector replaces the toggleLogin handler set above.
        binding.overlayThird.setOnClickListener(new UserItemClickListener(this, 6));
    }

    /**
     * Appends a query holding the current time in milliseconds, so each call yields a new URL; '?'
     * is added unconditionally, so the base must not already carry a query.
     */
    public final String appendTimestamp(String baseUrl) {
        return baseUrl + "?_=" + System.currentTimeMillis();
    }

    /**
     * Static and driven entirely by the activity argument. Reads the user from UserStore and
     * switches the page between logged-in and logged-out layouts, so binding and the three frame
     * fields must already be set.
     */
    public static void refreshUserInfo(UserActivity activity) {
        AdmUser.DataBean.UserinfoBean bean = UserStore.getUserInfo();
        activity.userInfo = bean;
        if (bean != null) {
            // The balance is formatted into the user_money string resource.
            activity.binding.textNote.setText(activity.getString(R.string.user_money, bean.getMoney()));
            // The end time is in seconds: it is compared against currentTimeMillis divided by 1000
            // and multiplied by 1000 before becoming a Date, so 1,000,000 seconds becomes
            // 1,000,000,000 milliseconds.
            long vipEndTime = activity.userInfo.getVipendtime();

// 初始时隐藏所有 VIP 图标
            activity.vipFrame1.setVisibility(View.GONE);
            // Every frame is hidden first, so exactly one frame is visible after the branch below,
            // whatever an earlier call left showing.
            activity.vipFrame2.setVisibility(View.GONE);
            activity.vipFrame3.setVisibility(View.GONE);

// 默认隐藏会员时间文本
            ((TextView) activity.binding.sectionSecond).setVisibility(View.GONE);

            // The exact value 88888888 is tested first; read as seconds it lies long in the past,
            // so the expiry comparison below would otherwise send it to the expired branch.
            if (vipEndTime == 88888888) {
                // 设置 VIP 3 显示逻辑
                ((TextView) activity.binding.sectionSecond).setTextColor(activity.getResources().getColor(R.color.accent1));
                ((TextView) activity.binding.sectionSecond).setText("尊贵的永久会员");
                ((TextView) activity.binding.sectionSecond).setVisibility(View.VISIBLE);
                activity.vipFrame3.setVisibility(View.VISIBLE);
            } else if (vipEndTime > System.currentTimeMillis() / 1000) {
                // 设置 VIP 2 显示逻辑
                ((TextView) activity.binding.sectionSecond).setText(activity.getString(R.string.user_vip_time, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(vipEndTime * 1000))));
                ((TextView) activity.binding.sectionSecond).setTextColor(activity.getResources().getColor(R.color.accent));
                ((TextView) activity.binding.sectionSecond).setVisibility(View.VISIBLE);
                activity.vipFrame2.setVisibility(View.VISIBLE);
            } else {
                // 设置 VIP 1 显示逻辑（会员到期）
                ((TextView) activity.binding.sectionSecond).setText("会员已到期，开通会员嗨翻天");
                ((TextView) activity.binding.sectionSecond).setTextColor(activity.getResources().getColor(R.color.white));

                ((TextView) activity.binding.sectionSecond).setVisibility(View.VISIBLE);
                // Any end time at or before the current second, including 0, lands in this branch,
                // because the comparison above is strict.
                activity.vipFrame1.setVisibility(View.VISIBLE);
            }
            // 设置为已登录用户状态
            ImgUtil.loadAvatar(activity.userInfo.getNickname(), UrlHelper.fixUrl(activity.userInfo.getAvatar()), activity.binding.imageThumb1);
            // overlayThird is shown only in the logged-in state; the logged-out branch hides it
            // again.
            activity.binding.overlayThird.setVisibility(View.VISIBLE);

            // The avatar choice lives in default SharedPreferences under avatar_url, so it
            // survives restarts and is shared with refreshAvatar.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
            String savedAvatarUrl = prefs.getString("avatar_url", null);

            // Once a URL has been saved it is reused on every later refresh, so the avatar stays
            // the same until refreshAvatar stores a new one.
            if (savedAvatarUrl != null) {
                // 如果已保存头像 URL，直接加载
                Glide.with(activity)
                        .load(savedAvatarUrl)
                        .apply(RequestOptions.circleCropTransform())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(activity.binding.imageThumb1);
            } else {
                // 第一次加载随机头像并保存 URL
                int randomIndex = (int) (Math.random() * activity.avatarPaths.length);
                // Math.random() lies in [0, 1), so the index runs from 0 to 77; for example 0.5 *
                // 78 = 39 picks 40.jpg.
                String randomAvatarUrl = activity.avatarPaths[randomIndex];
                // refreshAvatar picks and stores its own random URL, or returns early within a
                // second of its last accepted run. The load and put below come after it, and Glide
                // replaces an earlier request on the same view, so randomAvatarUrl is both shown
                // and left in the preference.
                activity.refreshAvatar();
                Glide.with(activity)
                        .load(randomAvatarUrl)
                        .apply(RequestOptions.circleCropTransform())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(activity.binding.imageThumb1);

                prefs.edit().putString("avatar_url", randomAvatarUrl).apply();
            }

            // Runs after userInfo was assigned above, which the true branch of updateAccountViews
            // needs.
            activity.updateAccountViews(true);
            activity.loadBannerImage();
            activity.loadAdImages();
            // Logged-in layout: avatar and textDirector shown, textGenre and frameContent hidden;
            // the else branch sets each of these the other way.
            activity.binding.imageThumb1.setVisibility(View.VISIBLE);
            activity.binding.textGenre.setVisibility(View.GONE);
            activity.binding.textDirector.setVisibility(View.VISIBLE);
            activity.binding.frameContent.setVisibility(View.GONE);
        } else {
            // 设置为未登录状态
            activity.updateAccountViews(false);
            // Ads and the banner are loaded in both states, so the logged-out page still shows
            // them.
            activity.loadAdImages();
            // Focus moves to textGenre, whose click opens the login dialog as set in initViews.
            activity.binding.textGenre.requestFocus(); // 请求焦点
            activity.binding.imageThumb1.setVisibility(View.GONE);
            activity.binding.textGenre.setVisibility(View.VISIBLE);
            activity.binding.textDirector.setVisibility(View.GONE);
            // Hidden here as well, because a previous logged-in call may have left one frame
            // visible.
            activity.vipFrame1.setVisibility(View.GONE);
            activity.vipFrame2.setVisibility(View.GONE);
            activity.vipFrame3.setVisibility(View.GONE);
            activity.loadBannerImage();
            activity.binding.frameContent.setVisibility(View.VISIBLE);
            activity.binding.overlayThird.setVisibility(View.GONE);
        }
    }

    /**
     * The random URL is drawn before the debounce check, so a rejected call uses a draw but
     * changes nothing.
     */
    public final void refreshAvatar() {
        int randomIndex = (int) (Math.random() * avatarPaths.length);
        String randomAvatarUrl = avatarPaths[randomIndex];
        // Calls within 1000 ms of the last accepted one return here; a call 600 ms later returns,
        // while one exactly 1000 ms later passes, since 1000 < 1000 is false.
        if (System.currentTimeMillis() - lastAvatarRefreshTime < 1000) {
            return; // 防抖处理
        }
        // The time is recorded only for accepted calls, so rejected calls do not extend the
        // window.
        lastAvatarRefreshTime = System.currentTimeMillis();
        // 500 毫秒的过渡动画
        DrawableTransitionOptions transitionOptions = DrawableTransitionOptions.withCrossFade(500);
        // DiskCacheStrategy.NONE keeps this newly chosen image out of Glide's disk cache, unlike
        // the ALL strategy used in refreshUserInfo.
        Glide.with(this)
                .load(randomAvatarUrl)
                .apply(RequestOptions.circleCropTransform())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transition(transitionOptions)
                .into(binding.imageThumb1);

        // Saving the pick makes the next refreshUserInfo load this URL through its saved-avatar
        // branch.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.edit().putString("avatar_url", randomAvatarUrl).apply();
    }

    /**
     * Reads userInfo only when loggedIn is true, so callers must set it first. When logged out,
     * textScore is cleared to an empty string rather than hidden, and INVISIBLE instead of GONE
     * keeps the other views' space in the layout.
     */
    public final void updateAccountViews(boolean loggedIn) {
        // 根据登录状态设置账户相关UI
        binding.textScore.setText(loggedIn ? "账号：" + userInfo.getNickname() : "");
        binding.textType.setVisibility(loggedIn ? View.VISIBLE : View.INVISIBLE);
        binding.textNote.setVisibility(loggedIn ? View.VISIBLE : View.INVISIBLE);
        ((TextView) binding.sectionSecond).setVisibility(loggedIn ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Errors from the dialog are only logged; success re-reads the user through refreshUserInfo.
     */
    public final void showLoginDialog() {
        AppRestartDialog dialog = new AppRestartDialog(this, new LoginCallback() {
            @Override
            public final void onError(String msg) {
                // 登录失败
                Log.d("TAG", "error: " + msg);
                Logger.e(msg);
            }

            @Override
            public final void onSuccess(String successMessage) {
                // 登录成功
                Log.d("TAG", "success: " + successMessage);
                Logger.e("登录成功");
                // refreshUserInfo takes the logged-in branch only if UserStore already returns a
                // user at this point; otherwise it shows the logged-out layout.
                refreshUserInfo(UserActivity.this);
                // Runs after refreshUserInfo, so it overrides that method's visibility choice for
                // imageThumb1.
                binding.imageThumb1.setVisibility(View.VISIBLE);
            }
        });
        // Set before show() so the setting is already in place when the dialog appears.
        dialog.cancelable = true;
        dialog.show();
    }

    @Override
    public final void onPayEvent(int event) {
        // Only event 2 starts a new user-info request; every event, including 2, is logged below.
        if (event == 2) {
            // 事件 2 时重新获取用户信息
            new ApiClient().getUserInfo(new UserInfoCallback(this));
        }
        Log.d("TAG", "payEvent: " + event);
    }

    public final void toggleLogin() {
        // The choice comes from UserStore, not from the userInfo field, so the two can disagree if
        // the store changed since the last refreshUserInfo.
        if (!UserStore.isLoggedIn()) {
            // 未登录状态下的逻辑
            showLoginDialog();
        } else {
            // 已登录状态下的逻辑
            ApiClient api = new ApiClient();
            // Sends the stored token to api/users/logout with null as the third argument; what the
            // page does afterwards is left to LogoutCallback.
            api.post("api/users/logout", UserStore.getToken(), null, new LogoutCallback(this));

        }
    }


    /**
     * Each listener receives this page and an index, and the listener class interprets the index,
     * so the same number in two different classes is a separate entry.
     */
    @Override
    public final void setListeners() {
        // 各入口的点击事件由对应监听器按序号分派
        binding.layoutCenter.setOnClickListener(new UserActionClickListener(this, 0));
        // layoutMore also gets a click listener further down; long-click and click listeners are
        // held separately, so neither replaces the other.
        binding.layoutMore.setOnLongClickListener(new UserLongClickListener(this, 3));
        binding.layoutTop.setOnClickListener(new UserActionClickListener(this, 3));
        binding.overlayFourth.setOnClickListener(new UserItemClickListener(this, 3));
        binding.layoutPlay.setOnClickListener(new UserMenuClickListener(this, 2));
        binding.textCount.setOnClickListener(new UserActionClickListener(this, 4));
        binding.textDesc.setOnClickListener(new UserItemClickListener(this, 4));
        binding.textActor.setOnClickListener(new UserMenuClickListener(this, 3));
        binding.textTitle.setOnClickListener(new UserActionClickListener(this, 5));
        ((TextView) binding.sectionFirst).setOnClickListener(new UserItemClickListener(this, 5));
        binding.textTag.setOnClickListener(new UserItemClickListener(this, 0));
        // Replaces the toggleLogin handler that initViews put on textDirector if this method runs
        // after initViews.
        binding.textDirector.setOnClickListener(new UserMenuClickListener(this, 0));
        binding.layoutSide.setOnClickListener(new UserActionClickListener(this, 1));
        ((ImageView) binding.sectionFifth).setOnClickListener(new UserItemClickListener(this, 1));
        ((ImageView) binding.sectionSixth).setOnClickListener(new UserMenuClickListener(this, 1));
        // sectionFifth, sectionSixth and imageExtra are the same three views that loadAdImages
        // fills.
        binding.imageExtra.setOnClickListener(new UserActionClickListener(this, 2));
        binding.layoutMore.setOnClickListener(new UserItemClickListener(this, 2));
        binding.layoutInfo.setOnClickListener(new UserActionClickListener(this, 6));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Notifies RefreshEvent only after the base class teardown has run.
        RefreshEvent.onUserPageClosed();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * EventBus delivers this on the main thread; the body only forwards the event to the base
     * class.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        super.onRefreshEvent(event);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Each URL gets a fresh timestamp and Glide skips the disk cache, so every call fetches all
     * three ad images again; dontAnimate shows them without a fade.
     */
    public final void loadAdImages() {
        // 加载并显示广告图片
        String adUrl1 = appendTimestamp(UrlHelper.getUrl("uploads/tvbox/ad/ad1.png"));
        String adUrl2 = appendTimestamp(UrlHelper.getUrl("uploads/tvbox/ad/ad2.png"));
        String adUrl3 = appendTimestamp(UrlHelper.getUrl("uploads/tvbox/ad/ad3.png"));
        // Mapping of URLs to views: ad1 to sectionFifth, ad2 to sectionSixth, ad3 to imageExtra.
        Glide.with(this).load(adUrl1).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE).into((ImageView) binding.sectionFifth);
        Glide.with(this).load(adUrl2).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE).into((ImageView) binding.sectionSixth);
        Glide.with(this).load(adUrl3).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.imageExtra);
    }

    /**
     * Unlike the ads, the banner URL has no timestamp and uses Glide's default caching, so
     * repeated calls can be served from cache.
     */
    public final void loadBannerImage() {
        // 加载并显示提示图片
        String bannerUrl = UrlHelper.getUrl("uploads/tvbox/gw.png");
        Glide.with(this).load(bannerUrl)
                .into(binding.imageThumb5);
        // Made visible immediately, before the image request finishes.
        binding.imageThumb5.setVisibility(View.VISIBLE);
    }

}
