/*
 * Answers feature-switch queries from the shared settings: each isModule_ method reads one key
 * through on(), which adds the prefix module_ to the given name. Nothing is cached, so every call
 * reads the Properties object again and sees any later change made to AppGlobal.settings.
 */
package com.zx.yangjiangjiancaipingtai2015122200003.application;

import java.util.Properties;

/**
 * 模块开关：settings 里 module_xxx=true 的模块为开启
 */
public class ModuleConfig {
    /**
     * The same Properties object that AppGlobal loaded, held by reference rather than copied.
     */
    private final Properties settings;

    public ModuleConfig(Properties settings) {
        this.settings = settings;
    }

    /**
     * Boolean.parseBoolean is true only for the text true in any letter case, so TRUE and True
     * switch a module on. A missing key, an empty value, 1, yes, or a value followed by spaces all
     * give false.
     */
    private boolean on(String module) {
        return Boolean.parseBoolean(settings.getProperty("module_" + module));
    }

    public boolean isModule_contact_us() {
        return on("contact_us");
    }

    public boolean isModule_agent_join() {
        return on("agent_join");
    }

    public boolean isModule_help() {
        return on("help");
    }

    public boolean isModule_shop() {
        return on("shop");
    }

    public boolean isModule_enterprise() {
        return on("enterprise");
    }

    public boolean isModule_deal() {
        return on("deal");
    }

    public boolean isModule_user() {
        return on("user");
    }

    public boolean isModule_news() {
        return on("news");
    }

    /**
     * Key names are case-sensitive: this reads module_shopC, and a line module_shopc=true in the
     * file leaves it off.
     */
    public boolean isModule_shopC() {
        return on("shopC");
    }

    public boolean isModule_shopD() {
        return on("shopD");
    }

    public boolean isModule_enterprise_yellowpage() {
        return on("enterprise_yellowpage");
    }

    public boolean isModule_product() {
        return on("product");
    }

    public boolean isModule_department() {
        return on("department");
    }

    public boolean isModule_imagecollection() {
        return on("imagecollection");
    }

    public boolean isModule_imgtextcollection() {
        return on("imgtextcollection");
    }

    public boolean isModule_deal_supply() {
        return on("deal_supply");
    }

    public boolean isModule_deal_buy() {
        return on("deal_buy");
    }

    public boolean isModule_my_position() {
        return on("my_position");
    }

    public boolean isModule_join_us() {
        return on("join_us");
    }

    public boolean isModule_enterprise_culture() {
        return on("enterprise_culture");
    }

    /**
     * The key is read exactly as spelled here, module_offcial_website, so the settings file must
     * use that same spelling.
     */
    public boolean isModule_offcial_website() {
        return on("offcial_website");
    }

    /**
     * Likewise reads module_onekey_dail exactly as spelled.
     */
    public boolean isModule_onekey_dail() {
        return on("onekey_dail");
    }

    public boolean isModule_weather() {
        return on("weather");
    }

    public boolean isModule_shopB() {
        return on("shopB");
    }

    public boolean isModule_video() {
        return on("video");
    }

    public boolean isModule_cart() {
        return on("cart");
    }

    public boolean isModule_vote() {
        return on("vote");
    }

    public boolean isModule_bbs() {
        return on("bbs");
    }

    public boolean isModule_category() {
        return on("category");
    }

    public boolean isModule_aptitudes() {
        return on("aptitudes");
    }

    /**
     * The homeA to homeN switches are independent keys; nothing here stops several of them being
     * on at once.
     */
    public boolean isModule_homeA() {
        return on("homeA");
    }

    public boolean isModule_homeB() {
        return on("homeB");
    }

    public boolean isModule_homeC() {
        return on("homeC");
    }

    public boolean isModule_homeD() {
        return on("homeD");
    }

    public boolean isModule_homeE() {
        return on("homeE");
    }

    public boolean isModule_homeF() {
        return on("homeF");
    }

    public boolean isModule_homeG() {
        return on("homeG");
    }

    public boolean isModule_homeH() {
        return on("homeH");
    }

    public boolean isModule_homeI() {
        return on("homeI");
    }

    public boolean isModule_homeJ() {
        return on("homeJ");
    }

    public boolean isModule_homeK() {
        return on("homeK");
    }

    public boolean isModule_homeL() {
        return on("homeL");
    }

    public boolean isModule_homeM() {
        return on("homeM");
    }

    public boolean isModule_homeN() {
        return on("homeN");
    }

    /**
     * Each switch defaults to off, so a module is on only when its key is present with the value
     * true.
     */
    public boolean isModule_group() {
        return on("group");
    }

    public boolean isModule_chat() {
        return on("chat");
    }

    public boolean isModule_album() {
        return on("album");
    }
}
