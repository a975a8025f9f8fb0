/*
 * Builds the "more" screen: a fixed set of feature entries (scan, shake, nearby, search, update
 * check, contact us, agent join, FAQ) plus a grid of up to 48 navigation slots filled at view
 * creation from the module switches in AppGlobal's moduleConfig. onCreateView finds every view,
 * gathers the slot views into navItems in a fixed order, then calls addNavItem once per enabled
 * module, and each call claims the next free slot through navIndex. A tap on a filled slot starts
 * the target directly if it is an Activity, or otherwise passes its class name to
 * HomeIntentActivity. Scan and shake results come back through onActivityResult, and the update
 * check reports through the MoreCallback methods onSuccess and onFailure.
 */
package com.zx.yangjiangjiancaipingtai2015122200003.library.more;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.CaptureActivity;
import com.zx.yangjiangjiancaipingtai2015122200003.R;
import com.zx.yangjiangjiancaipingtai2015122200003.application.AppGlobal;
import com.zx.yangjiangjiancaipingtai2015122200003.base.common.HomeIntentActivity;
import com.zx.yangjiangjiancaipingtai2015122200003.base.common.ProgressWebViewActivity;
import com.zx.yangjiangjiancaipingtai2015122200003.base.core.MyFragment;
import com.zx.yangjiangjiancaipingtai2015122200003.base.support.update.UpdateDialogHelper;

import unnamed.ActivityTransitions;
import unnamed.BackButtonUtil;
import unnamed.LogUtil;
import unnamed.MoreCallback;
import unnamed.ShareUtil;
import unnamed.ToastUtil;
import unnamed.VersionChecker;

/**
 * 更多
 */
public class MoreFragment extends MyFragment implements MoreCallback {
    /**
     * Fixed feature rows wired to the shared clickListener; none of them is placed in navItems, so
     * addNavItem never replaces their listener.
     */
    private RelativeLayout scanLayout, shakeLayout, nearbyLayout, searchLayout;// 功能一~四
    /**
     * updateEntry stays outside navItems and keeps the version-check listener; contactUsEntry,
     * agentEntry and faqEntry double as the first three navigation slots, so their text, icon and
     * listener can be replaced by addNavItem; versionText only shows a label.
     */
    private TextView updateEntry, agentEntry, contactUsEntry, faqEntry,
            versionText;// 功能入口
    /**
     * The 45 views textView_5 through textView_49; each is held only so it can be copied into
     * navItems at index (number minus 2).
     */
    private TextView navLabel5, navLabel6, navLabel7, navLabel8, navLabel9,
            navLabel10, navLabel11, navLabel12, navLabel13, navLabel14,
            navLabel15, navLabel16, navLabel17, navLabel18, navLabel19,
            navLabel20, navLabel21, navLabel22, navLabel23, navLabel24,
            navLabel25, navLabel26, navLabel27, navLabel28, navLabel29,
            navLabel30, navLabel31, navLabel32, navLabel33, navLabel34,
            navLabel35, navLabel36, navLabel37, navLabel38, navLabel39,
            navLabel40, navLabel41, navLabel42, navLabel43, navLabel44,
            navLabel45, navLabel46, navLabel47, navLabel48, navLabel49;

    /**
     * Capacity 48 = the 3 reused entry views + the 45 numbered labels; the array order is the
     * order in which enabled modules fill the grid.
     */
    private TextView[] navItems = new TextView[48];

    /**
     * Index of the last filled slot; -1 means no slot is used yet, and addNavItem increments
     * before writing, so the first enabled module lands in slot 0.
     */
    private int navIndex = -1;

    /**
     * Set only when the update entry is tapped, and read later in onSuccess to fetch the version
     * data; stays null until the first tap.
     */
    private VersionChecker updateChecker;

    /**
     * Only delegates to the superclass; all view and navigation setup happens in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the layout, binds all views, attaches the feature listener, fills the navigation
     * slots in a fixed order from the module switches and returns the root view. The switches are
     * read on every call, so a recreated view reflects the configuration at that moment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reset because the fragment instance can outlive its view; without it a recreated view
        // would continue numbering from the previous count and run past the 48 slots.
        navIndex = -1;
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.more_fragment, container, false);
        scanLayout = view
                .findViewById(R.id.more_scan_relativelayout);// 扫描二维码
        shakeLayout = view
                .findViewById(R.id.more_shake_relativelayout);// 摇一摇
        nearbyLayout = view
                .findViewById(R.id.more_nearby_relativelayout);// 附近
        searchLayout = view
                .findViewById(R.id.more_search_relativelayout);// 搜索
        // The ids are assigned by number rather than by slot order: textView_1 is update,
        // textView_2 contact us, textView_3 agent join, textView_4 FAQ; textView_2 to textView_49
        // then become slots 0 to 47.
        updateEntry = view.findViewById(R.id.textView_1);// 版本更新
        contactUsEntry = view.findViewById(R.id.textView_2);// 联系我们
        agentEntry = view.findViewById(R.id.textView_3);// 代理加盟
        faqEntry = view.findViewById(R.id.textView_4);// 常见问题
        versionText = view.findViewById(R.id.more_version);

        // From here every numbered label is bound only so it can be copied into navItems below;
        // none gets its own listener here.
        navLabel5 = view.findViewById(R.id.textView_5);

        navLabel6 = view.findViewById(R.id.textView_6);
        navLabel7 = view.findViewById(R.id.textView_7);
        navLabel8 = view.findViewById(R.id.textView_8);
        navLabel9 = view.findViewById(R.id.textView_9);
        navLabel10 = view.findViewById(R.id.textView_10);
        navLabel11 = view.findViewById(R.id.textView_11);
        navLabel12 = view.findViewById(R.id.textView_12);
        navLabel13 = view.findViewById(R.id.textView_13);
        navLabel14 = view.findViewById(R.id.textView_14);
        navLabel15 = view.findViewById(R.id.textView_15);
        navLabel16 = view.findViewById(R.id.textView_16);
        navLabel17 = view.findViewById(R.id.textView_17);
        navLabel18 = view.findViewById(R.id.textView_18);
        navLabel19 = view.findViewById(R.id.textView_19);
        navLabel20 = view.findViewById(R.id.textView_20);
        navLabel21 = view.findViewById(R.id.textView_21);
        navLabel22 = view.findViewById(R.id.textView_22);
        navLabel23 = view.findViewById(R.id.textView_23);
        navLabel24 = view.findViewById(R.id.textView_24);
        navLabel25 = view.findViewById(R.id.textView_25);
        navLabel26 = view.findViewById(R.id.textView_26);
        navLabel27 = view.findViewById(R.id.textView_27);
        navLabel28 = view.findViewById(R.id.textView_28);
        navLabel29 = view.findViewById(R.id.textView_29);
        navLabel30 = view.findViewById(R.id.textView_30);
        navLabel31 = view.findViewById(R.id.textView_31);
        navLabel32 = view.findViewById(R.id.textView_32);
        navLabel33 = view.findViewById(R.id.textView_33);
        navLabel34 = view.findViewById(R.id.textView_34);
        navLabel35 = view.findViewById(R.id.textView_35);
        navLabel36 = view.findViewById(R.id.textView_36);
        navLabel37 = view.findViewById(R.id.textView_37);
        navLabel38 = view.findViewById(R.id.textView_38);
        navLabel39 = view.findViewById(R.id.textView_39);
        navLabel40 = view.findViewById(R.id.textView_40);
        navLabel41 = view.findViewById(R.id.textView_41);
        navLabel42 = view.findViewById(R.id.textView_42);
        navLabel43 = view.findViewById(R.id.textView_43);
        navLabel44 = view.findViewById(R.id.textView_44);
        navLabel45 = view.findViewById(R.id.textView_45);
        navLabel46 = view.findViewById(R.id.textView_46);
        navLabel47 = view.findViewById(R.id.textView_47);
        navLabel48 = view.findViewById(R.id.textView_48);
        navLabel49 = view.findViewById(R.id.textView_49);

        versionText.setText("当前版本：" + com.beanu.arad.a.a.a_3.c());

        // clickListener is a field initializer, so it already exists when this runs; it tells the
        // views apart by comparing identity against the fields bound above, which is why it must
        // be attached only after they are set.
        scanLayout.setOnClickListener(clickListener);
        shakeLayout.setOnClickListener(clickListener);
        nearbyLayout.setOnClickListener(clickListener);
        searchLayout.setOnClickListener(clickListener);
        updateEntry.setOnClickListener(clickListener);
        agentEntry.setOnClickListener(clickListener);
        faqEntry.setOnClickListener(clickListener);
        contactUsEntry.setOnClickListener(clickListener);

        // 导航按钮依次填入的位置
        navItems[0] = contactUsEntry;
        // Slots 0 to 2 are the contact-us, agent and FAQ entry views in that order, so the first
        // three enabled modules overwrite those entries' text, icon and listener.
        navItems[1] = agentEntry;
        navItems[2] = faqEntry;

        // Slot i holds textView_(i+2): slot 3 is textView_5 and slot 47 is textView_49.
        navItems[3] = navLabel5;
        navItems[4] = navLabel6;
        navItems[5] = navLabel7;
        navItems[6] = navLabel8;
        navItems[7] = navLabel9;
        navItems[8] = navLabel10;
        navItems[9] = navLabel11;
        navItems[10] = navLabel12;
        navItems[11] = navLabel13;
        navItems[12] = navLabel14;
        navItems[13] = navLabel15;
        navItems[14] = navLabel16;
        navItems[15] = navLabel17;
        navItems[16] = navLabel18;
        navItems[17] = navLabel19;
        navItems[18] = navLabel20;
        navItems[19] = navLabel21;
        navItems[20] = navLabel22;
        navItems[21] = navLabel23;
        navItems[22] = navLabel24;
        navItems[23] = navLabel25;
        navItems[24] = navLabel26;
        navItems[25] = navLabel27;
        navItems[26] = navLabel28;
        navItems[27] = navLabel29;
        navItems[28] = navLabel30;
        navItems[29] = navLabel31;
        navItems[30] = navLabel32;
        navItems[31] = navLabel33;
        navItems[32] = navLabel34;
        navItems[33] = navLabel35;
        navItems[34] = navLabel36;
        navItems[35] = navLabel37;
        navItems[36] = navLabel38;
        navItems[37] = navLabel39;
        navItems[38] = navLabel40;
        navItems[39] = navLabel41;
        navItems[40] = navLabel42;
        navItems[41] = navLabel43;
        navItems[42] = navLabel44;
        navItems[43] = navLabel45;
        navItems[44] = navLabel46;
        navItems[45] = navLabel47;
        navItems[46] = navLabel48;
        navItems[47] = navLabel49;

        // 主要导航
        // 联系我们
        if (AppGlobal.getInstance().moduleConfig.isModule_contact_us()) {
            // The three primary entries name their target class directly, so they need no
            // reflection. Placement follows the order of these checks, not a fixed slot per
            // module: with contact us off and agent join on, agent join lands in slot 0, the view
            // that first showed the contact-us entry.
            addNavItem(getString(R.string.nav_indexAA), MoreContactUsActivity.class,
                    R.drawable.more_icon_aa);
        }

        // 招代理
        if (AppGlobal.getInstance().moduleConfig.isModule_agent_join()) {
            // Takes the next slot after whatever contact us used: slot 1 if contact us is on, slot
            // 0 if not.
            addNavItem(getString(R.string.nav_indexP), MoreAgentActivity.class,
                    R.drawable.more_icon_p);
        }

        // 常见问题
        if (AppGlobal.getInstance().moduleConfig.isModule_help()) {
            // MoreHelpFragment is not an Activity, so a tap on this slot goes through
            // HomeIntentActivity instead of starting it directly.
            addNavItem(getString(R.string.nav_indexO), MoreHelpFragment.class,
                    R.drawable.more_icon_o);
        }

        // ＊＊＊＊＊＊可选导航＊＊＊＊＊＊
        // 商城入口
        if (AppGlobal.getInstance().moduleConfig.isModule_shop()) {
            // Optional modules are loaded by name at run time, so a module whose class is not in
            // the build throws ClassNotFoundException. Class.forName is evaluated as an argument
            // before addNavItem runs, so a missing class claims no slot and navIndex stays where
            // it was.
            try {
                addNavItem(getString(R.string.nav_indexA),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.library.shop.IndexShopFragment"),
                        R.drawable.more_icon_a);
            } catch (ClassNotFoundException e) {
                // The failure is only logged; the remaining module checks still run and fill the
                // following slots.
                e.printStackTrace();
            }
        }

        // 企业服务入口
        if (AppGlobal.getInstance().moduleConfig.isModule_enterprise()) {
            try {
                addNavItem(getString(R.string.nav_indexB),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.library.enterprise.EnterpriseFragment"),
                        R.drawable.more_icon_b);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        // 企业交易入口
        if (AppGlobal.getInstance().moduleConfig.isModule_deal()) {
            try {
                addNavItem(getString(R.string.nav_indexC),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.library.deal.DealFragment"),
                        R.drawable.more_icon_c);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        // 个人中心入口
        if (AppGlobal.getInstance().moduleConfig.isModule_user()) {
            try {
                addNavItem(getString(R.string.nav_indexD),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.library.user.IndexUserFragment"),
                        R.drawable.more_icon_w);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        // 新闻中心入口
        if (AppGlobal.getInstance().moduleConfig.isModule_news()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexF),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.library.news.IndexNewsFragment"),
                        R.drawable.more_icon_f);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        // 新商城入口
        if (AppGlobal.getInstance().moduleConfig.isModule_shopC()) {
            // Reuses the same icon as the first shop entry; only the title resource and target
            // class differ.
            try {
                addNavItem(
                        getString(R.string.nav_indexG),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.library.shopviewpagerstyle.IndexShopCFragment"),
                        R.drawable.more_icon_a);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

        }
        if (AppGlobal.getInstance().moduleConfig.isModule_shopD()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexH),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.library.unnomalliststyle.IndexShopDFragment"),
                        R.drawable.more_icon_a);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

        }

        // Each remaining block follows the same pattern: switch check, reflective class lookup,
        // next free slot. Moving a block changes the grid position of that module and of every
        // enabled module after it.
        if (AppGlobal.getInstance().moduleConfig.isModule_enterprise_yellowpage()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexI),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.library.enterprise.EnterpriseCompanyFragment"),
                        R.drawable.more_icon_i);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

        }

        if (AppGlobal.getInstance().moduleConfig.isModule_product()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexJ),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.library.deal.DealSupplyFragment"),
                        R.drawable.more_icon_j);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

        }

        if (AppGlobal.getInstance().moduleConfig.isModule_department()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexQ),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.base.model.department.DepartmentFragment"),
                        R.drawable.more_icon_q);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppGlobal.getInstance().moduleConfig.isModule_imagecollection()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexR),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.base.model.imagecollection.ImageCollectionFragment"),
                        R.drawable.more_icon_r);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppGlobal.getInstance().moduleConfig.isModule_imgtextcollection()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexS),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.base.model.imgtextcollection.ImgTextCollectionFragment"),
                        R.drawable.more_icon_s);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppGlobal.getInstance().moduleConfig.isModule_deal_supply()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexT),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.library.deal.DealSupplyFragment"),
                        R.drawable.more_icon_t);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppGlobal.getInstance().moduleConfig.isModule_deal_buy()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexU),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.library.deal.DealBuyFragment"),
                        R.drawable.more_icon_u);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppGlobal.getInstance().moduleConfig.isModule_my_position()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexV),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.base.model.myposition.MyPositionFragment"),
                        R.drawable.more_icon_v);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppGlobal.getInstance().moduleConfig.isModule_join_us()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexW),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.base.model.joinus.JoinUsFragment"),
                        R.drawable.more_icon_join_us);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppGlobal.getInstance().moduleConfig.isModule_enterprise_culture()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexX),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.base.model.enterpriseculture.EnterpriseCultureFragment"),
                        R.drawable.more_icon_x);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppGlobal.getInstance().moduleConfig.isModule_offcial_website()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexY),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.base.model.officalwebsite.OfficalWebsiteFragment"),
                        R.drawable.more_icon_y);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppGlobal.getInstance().moduleConfig.isModule_onekey_dail()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexZ),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.base.model.dail.DailFragment"),
                        R.drawable.more_icon_z);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppGlobal.getInstance().moduleConfig.isModule_weather()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexAB),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.base.model.weather.WeatherFragment"),
                        R.drawable.more_icon_ab);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppGlobal.getInstance().moduleConfig.isModule_shopB()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexAC),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.library.shopmodulecstyle.IndexShopBFragment"),
                        R.drawable.more_icon_a);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppGlobal.getInstance().moduleConfig.isModule_video()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexAD),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.library.video.VideoFragment"),
                        R.drawable.more_icon_ad);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppGlobal.getInstance().moduleConfig.isModule_cart()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexAE),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.library.cart.CartFragment2"),
                        R.drawable.more_icon_ae);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppGlobal.getInstance().moduleConfig.isModule_vote()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexAG),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.library.vote.VoteFragment"),
                        R.drawable.more_icon_ag);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppGlobal.getInstance().moduleConfig.isModule_bbs()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexAH),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.library.BBSHomeFragment"),
                        R.drawable.more_icon_ah);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppGlobal.getInstance().moduleConfig.isModule_category()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexAI),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.base.model.classify.ModuleClassifyFragment"),
                        R.drawable.more_icon_ai);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppGlobal.getInstance().moduleConfig.isModule_aptitudes()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexAJ),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.base.model.AptitudesFragment"),
                        R.drawable.more_icon_aj);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        // The homeA to homeN switches each add a separate entry; with, say, only contact us and
        // homeC on, homeC lands in slot 1.
        if (AppGlobal.getInstance().moduleConfig.isModule_homeA()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexBA),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.library.home.HomeAFragment"),
                        R.drawable.more_icon_ba);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppGlobal.getInstance().moduleConfig.isModule_homeB()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexBB),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.library.home.HomeBFragment"),
                        R.drawable.more_icon_bb);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppGlobal.getInstance().moduleConfig.isModule_homeC()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexBC),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.library.home.HomeCFragment"),
                        R.drawable.more_icon_bc);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppGlobal.getInstance().moduleConfig.isModule_homeD()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexBD),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.library.home.HomeDFragment"),
                        R.drawable.more_icon_bd);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppGlobal.getInstance().moduleConfig.isModule_homeE()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexBE),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.library.home.HomeEFragment"),
                        R.drawable.more_icon_be);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppGlobal.getInstance().moduleConfig.isModule_homeF()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexBF),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.library.home.HomeFFragment"),
                        R.drawable.more_icon_bf);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppGlobal.getInstance().moduleConfig.isModule_homeG()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexBG),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.library.home.HomeGFragment"),
                        R.drawable.more_icon_bg);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppGlobal.getInstance().moduleConfig.isModule_homeH()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexBH),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.library.home.HomeHFragment"),
                        R.drawable.more_icon_bh);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppGlobal.getInstance().moduleConfig.isModule_homeI()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexBI),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.library.home.HomeIFragment"),
                        R.drawable.more_icon_bi);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppGlobal.getInstance().moduleConfig.isModule_homeJ()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexBJ),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.library.home.HomeJFragment"),
                        R.drawable.more_icon_bj);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }


        if (AppGlobal.getInstance().moduleConfig.isModule_homeK()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexBK),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.library.home.HomeKFragment"),
                        R.drawable.more_icon_bk);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppGlobal.getInstance().moduleConfig.isModule_homeL()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexBL),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.library.home.HomeLFragment"),
                        R.drawable.more_icon_bl);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppGlobal.getInstance().moduleConfig.isModule_homeM()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexBM),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.library.home.HomeMFragment"),
                        R.drawable.more_icon_bm);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppGlobal.getInstance().moduleConfig.isModule_homeN()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexBN),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.library.home.HomeNFragment"),
                        R.drawable.more_icon_bn);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppGlobal.getInstance().moduleConfig.isModule_group()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexAK),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.library.groupbuy.GroupBuyFragment"),
                        R.drawable.more_icon_ak);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        // The class is looked up by name like the others, so a build without this package simply
        // skips the entry.
        if (AppGlobal.getInstance().moduleConfig.isModule_chat()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexAL),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.chat.RongChatListFragment"),
                        R.drawable.more_icon_al);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (AppGlobal.getInstance().moduleConfig.isModule_album()) {
            try {
                addNavItem(
                        getString(R.string.nav_indexAM),
                        Class.forName("com.zx.yangjiangjiancaipingtai2015122200003.base.model.album.AlbumFragment"),
                        R.drawable.more_icon_am);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Any slot never filled keeps the text and visibility set by the layout; the first three
        // still carry clickListener if no module took them.
        return view;
    }

    /**
     * Claims the next slot, sets its title and top icon, makes it visible and attaches a listener
     * that opens cls. It depends on navItems being filled and navIndex reset by onCreateView. With
     * 48 slots, navIndex runs from 0 to 47, so at most 48 modules can be shown.
     */
    private void addNavItem(String title, final Class<?> cls, final int iconId) {
        // Pre-increment: from -1 the first call writes slot 0, the second slot 1, and so on.
        navIndex++;
        navItems[navIndex].setText(title);
        // setOnClickListener replaces any earlier listener on the view, so a reused entry view
        // (slots 0 to 2) stops reaching clickListener and opens cls instead.
        navItems[navIndex].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Activity 直接打开，Fragment 交给 HomeIntentActivity 承载
                if (Activity.class.isAssignableFrom(cls)) {
                    Intent intent = new Intent(getActivity(), cls);
                    startActivity(intent);
                    ActivityTransitions.applyOpenAnimation(getActivity());
                } else {
                    // The target is passed by its fully qualified name in the "className" extra,
                    // so HomeIntentActivity can create it by name.
                    Intent intent = new Intent(getActivity(),
                            HomeIntentActivity.class);
                    intent.putExtra("className", cls.getName());
                    startActivity(intent);
                    ActivityTransitions.applyOpenAnimation(getActivity());
                }
            }
        });
        // Made visible explicitly so a slot the layout may start hidden becomes visible once it is
        // filled.
        navItems[navIndex].setVisibility(View.VISIBLE);
        // The one-argument getDrawable is deprecated in favour of a theme-aware overload; the
        // suppression only silences that warning.
        @SuppressWarnings("deprecation")
        Drawable icon = getResources().getDrawable(iconId);
        // Places the icon above the text at the drawable's own size; the left, right and bottom
        // positions are cleared.
        navItems[navIndex].setCompoundDrawablesWithIntrinsicBounds(null,
                icon, null, null);
    }

    /**
     * 功能入口的点击事件
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        // Tells the source view apart by reference equality with the bound fields. The checks are
        // separate ifs, but only one can match because each field is a different view.
        @Override
        public void onClick(View v) {
            if (v == scanLayout) {// 扫描二维码
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                // Request code 100; the result is handled in onActivityResult, which does not look
                // at the request code.
                startActivityForResult(intent, 100);
            }
            if (v == shakeLayout) {// 摇一摇
                Intent intent = new Intent(getActivity(), MoreShakeActivity.class);
                // Request code 0; treated the same way as the scan result when it returns
                // RESULT_OK.
                startActivityForResult(intent, 0);
            }
            if (v == agentEntry) {// 代理加盟
                Intent intent = new Intent(getActivity(),
                        MoreAgentActivity.class);
                startActivity(intent);
                // Only this branch applies the open animation; search, nearby, FAQ and contact us
                // start without it.
                ActivityTransitions.applyOpenAnimation(getActivity());
            }
            if (v == searchLayout) {// 搜索
                Intent intent = new Intent(getActivity(),
                        MoreSearchActivity.class);
                startActivity(intent);
            }
            if (v == updateEntry) {// 检查更新
                // A new checker is made on every tap, with this fragment as its callback; its
                // result returns through onSuccess or onFailure, and the field keeps the latest
                // checker for onSuccess to read.
                updateChecker = new VersionChecker(MoreFragment.this);
                updateChecker.checkVersion();
            }
            if (v == nearbyLayout) {// 附近
                Intent intent = new Intent(getActivity(),
                        MoreNearbyActivity.class);
                startActivity(intent);
            }
            if (v == faqEntry) {// 常见问题
                Intent intent = new Intent(getActivity(),
                        ProgressWebViewActivity.class);
                // The FAQ page address ends with the current subsiteCode, so each subsite loads
                // its own FAQ content.
                intent.putExtra("url",
                        "http://app.vendor.example/mobile.do?act=sysConfigView&content=content&alias=FAQ&subsiteCode="
                                + AppGlobal.getInstance().subsiteCode);
                startActivity(intent);
            }
            if (v == contactUsEntry) {// 联系我们
                Intent intent = new Intent(getActivity(), MoreContactUsActivity.class);
                startActivity(intent);
            }

        }
    };

    /**
     * Receives results from both the scan and the shake screens and forwards successful ones to
     * MoreMessageShowActivity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent intent) {
        LogUtil.log("");
        // Only RESULT_OK is forwarded; a cancelled or failed result does nothing. The request code
        // is ignored, so request codes 100 and 0 lead to the same screen.
        if (resultCode == Activity.RESULT_OK) {// 扫码或摇一摇返回结果
            Intent i = new Intent(getActivity(), MoreMessageShowActivity.class);
            // All extras from the returned intent are copied as they are, so the message screen
            // sees exactly what the scan or shake screen put there.
            i.putExtras(intent.getExtras());
            startActivity(i);
        }
    }

    /**
     * Supplies the title resource nav_indexE to the base fragment.
     */
    @Override
    protected String getTitleText() {
        return super.getResources().getString(R.string.nav_indexE);
    }

    /**
     * Callback from VersionChecker; only tag 0 is handled, by showing the update dialog with the
     * checker's version data.
     */
    @Override
    public void onSuccess(int messageTag) {
        // Skipped unless the fragment is resumed, so no dialog is opened through the
        // FragmentManager while the screen is paused or gone.
        if (isResumed()) {// 仅在界面可见时处理
            switch (messageTag) {
                case 0:
                    // Guards the case where a callback arrives before any update tap has created a
                    // checker.
                    if (updateChecker != null) {
                        UpdateDialogHelper.showUpdate(getActivity(), getFragmentManager(),
                                updateChecker.getVersionInfo(), true);
                    }
                    break;
            }
        }
    }

    /**
     * Shows the failure text as a toast, but only while the fragment is resumed; otherwise the
     * message is dropped.
     */
    @Override
    public void onFailure(String tip, int messageTag) {
        if (isResumed()) {// 仅在界面可见时处理
            ToastUtil.showToast(getActivity(), tip);
        }
    }

    /**
     * Attaches a back handler only when BackButtonUtil.isBackEnabled() allows it, and returns
     * whether one was attached.
     */
    @Override
    protected boolean setupLeftButton(ImageButton backBtn) {
        boolean result = false;
        if (BackButtonUtil.isBackEnabled()) {
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through the host Activity's back handling rather than closing the
                    // fragment directly.
                    getActivity().onBackPressed();
                }
            });
            // Set only inside the enabled branch; with back disabled the method returns false and
            // the button has no listener from here.
            result = true;
        }
        return result;
    }

    /**
     * Sets the share icon and a share listener on the right button, and returns true on every
     * call.
     */
    @Override
    protected boolean setupRightButton(ImageButton rightBtn) {
        rightBtn.setImageResource(R.drawable.ic_more_share);

        rightBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Both the share title and the share text start with the app name; the text adds
                // the "下载地址：" label and the download URL from AppGlobal, read at tap time rather
                // than at setup time.
                ShareUtil.share(
                        getActivity(),
                        getActivity()
                                .getResources()
                                .getString(
                                        R.string.app_name),
                        getActivity()
                                .getResources()
                                .getString(
                                        R.string.app_name)
                                + "下载地址："
                                + AppGlobal.getInstance().downloadUrl);
            }
        });
        return true;
    }
}
