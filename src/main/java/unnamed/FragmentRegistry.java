/*
 * Maps integer positions to classes by name. fragmentClassNames holds fully qualified class names,
 * and getFragmentClass loads the one at a given index through reflection. The list holds 82 names,
 * so valid positions run from 0 to 81. The same name may appear at more than one index, as
 * DealSupplyFragment does at 29 and 39. The three int arrays beside it are empty. No loaded class
 * is checked to be a fragment, and some of the names end in Activity.
 */
package unnamed;

/**
 * All members are static, so the class is used without an instance and keeps one shared copy of
 * each array for the whole process.
 */
public class FragmentRegistry {
	/**
	 * Empty array of length 0, so any index read throws ArrayIndexOutOfBoundsException and a loop
	 * over it runs zero times.
	 */
	public static int[] tabIds = new int[] {
	};
	/**
	 * Also empty, so the same length-0 rule holds as for tabIds.
	 */
	public static int[] menuIds = new int[] {
	};
	/**
	 * Empty as well, so any index into it is out of range.
	 */
	public static int[] pageIds = new int[] {
	};
	/**
	 * An entry's index is the position that callers pass to getFragmentClass, so inserting or
	 * removing a name shifts every later position. For example, index 0 is IndexShopFragment,
	 * index 6 is EnterpriseFragment, index 32 is the zxing CaptureActivity, and indexes 68 through
	 * 81 run from HomeAFragment to HomeNFragment. The array is public and not final, so other code
	 * can replace or edit it at run time.
	 */
	public static String[] fragmentClassNames = new String[] { 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.shop.IndexShopFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.shop.IndexShopFragment_1", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.shop.IndexShopFragment_2", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.shop.IndexShopFragment_3", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.shop.IndexShopFragment_4", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.shop.IndexShopFragment_5", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.enterprise.EnterpriseFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.deal.DealFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.user.IndexUserFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.more.MoreFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.news.IndexNewsFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.news.IndexNewsFragment_1", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.news.IndexNewsFragment_2", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.news.IndexNewsFragment_3", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.news.IndexNewsFragment_4", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.news.IndexNewsFragment_5", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.shopviewpagerstyle.IndexShopCFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.shopviewpagerstyle.IndexShopCFragment_1", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.shopviewpagerstyle.IndexShopCFragment_2", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.shopviewpagerstyle.IndexShopCFragment_3", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.shopviewpagerstyle.IndexShopCFragment_4", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.shopviewpagerstyle.IndexShopCFragment_5", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.unnomalliststyle.IndexShopDFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.unnomalliststyle.IndexShopDFragment_1", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.unnomalliststyle.IndexShopDFragment_2", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.unnomalliststyle.IndexShopDFragment_3", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.unnomalliststyle.IndexShopDFragment_4", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.unnomalliststyle.IndexShopDFragment_5", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.enterprise.EnterpriseCompanyFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.deal.DealSupplyFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.more.MoreShakeFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.more.MoreSearchFragment", 
	"com.google.zxing.CaptureActivity", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.more.MoreNearbyActivity", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.more.MoreHelpFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.more.MoreAgentActivity", 
	"com.zx.yangjiangjiancaipingtai2015122200003.base.model.department.DepartmentFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.base.model.imagecollection.ImageCollectionFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.base.model.imgtextcollection.ImgTextCollectionFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.deal.DealSupplyFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.deal.DealBuyFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.base.model.myposition.MyPositionFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.base.model.joinus.JoinUsFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.base.model.enterpriseculture.EnterpriseCultureFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.base.model.officalwebsite.OfficalWebsiteFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.base.model.officalwebsite.OfficalWebsiteFragment_1", 
	"com.zx.yangjiangjiancaipingtai2015122200003.base.model.officalwebsite.OfficalWebsiteFragment_2", 
	"com.zx.yangjiangjiancaipingtai2015122200003.base.model.officalwebsite.OfficalWebsiteFragment_3", 
	"com.zx.yangjiangjiancaipingtai2015122200003.base.model.officalwebsite.OfficalWebsiteFragment_4", 
	"com.zx.yangjiangjiancaipingtai2015122200003.base.model.officalwebsite.OfficalWebsiteFragment_5", 
	"com.zx.yangjiangjiancaipingtai2015122200003.base.model.dail.DailFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.more.MoreContactUsFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.base.model.weather.WeatherFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.shopmodulecstyle.IndexShopBFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.shopmodulecstyle.IndexShopBFragment_1", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.shopmodulecstyle.IndexShopBFragment_2", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.shopmodulecstyle.IndexShopBFragment_3", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.shopmodulecstyle.IndexShopBFragment_4", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.shopmodulecstyle.IndexShopBFragment_5", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.video.VideoFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.cart.CartFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.vote.VoteFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.BBSHomeFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.base.model.classify.ModuleClassifyFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.base.model.AptitudesFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.groupbuy.GroupBuyFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.chat.RongChatListFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.base.model.album.AlbumFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.home.HomeAFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.home.HomeBFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.home.HomeCFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.home.HomeDFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.home.HomeEFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.home.HomeFFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.home.HomeGFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.home.HomeHFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.home.HomeIFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.home.HomeJFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.home.HomeKFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.home.HomeLFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.home.HomeMFragment", 
	"com.zx.yangjiangjiancaipingtai2015122200003.library.home.HomeNFragment" };

	/**
	 * Returns a raw Class, so the caller must cast or instantiate it. A position outside 0 to
	 * length minus 1, including any negative one, throws ArrayIndexOutOfBoundsException, which is
	 * not caught here. A name that cannot be loaded yields null instead, so callers must check the
	 * result.
	 */
	public static Class getFragmentClass(int position) {
		// Stays null if loading fails, and that null is what the method then returns.
		Class clazz = null;
		try {
			// Class.forName with one argument loads the class through this class's loader and runs
			// the target's static initializers on first use. Errors thrown by those initializers
			// are not caught here.
			clazz = Class.forName(FragmentRegistry.fragmentClassNames[position]);
		} catch (ClassNotFoundException e) {
			// Only logs the failure, then control falls through to return null.
			e.printStackTrace();
		}
		// Either the loaded class or null, so a missing class never surfaces as an exception.
		return clazz;
	}
}
