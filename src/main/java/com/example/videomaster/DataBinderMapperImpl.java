/*
 * Turns an Android layout resource id and its inflated root view into the data binding object for
 * that layout, and turns a root view tag back into a layout id. getDataBinder looks the R.layout
 * id up in a SparseIntArray to get a dense internal id from 1 to 168, reads the root view's tag,
 * and passes both to one of four switch methods chosen by the id's block of 50. Each case compares
 * the tag with one or two fixed strings and then either constructs that layout's binding or throws
 * IllegalArgumentException. getLayoutId answers the reverse question from a HashMap keyed by tag,
 * held in a nested class that is filled the first time it is read. collectDependencies returns the
 * androidx base adapters mapper as the one dependency.
 */
package com.example.videomaster;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.videomaster.databinding.ActivityFaqsBinding;
import com.example.videomaster.databinding.ActivitySampleQuotesBinding;
import com.example.videomaster.databinding.ActivitySearchBindingImpl;
import com.example.videomaster.databinding.ActivityQuotesMainBinding;
import com.example.videomaster.databinding.ActivityVideoPreviewBinding;
import com.example.videomaster.databinding.AdmobNativeAdBinding;
import com.example.videomaster.databinding.AlbumItemBinding;
import com.example.videomaster.databinding.AlertDialogBindingImpl;
import com.example.videomaster.databinding.AudioTrimDialogBinding;
import com.example.videomaster.databinding.CategoriesItemBinding;
import com.example.videomaster.databinding.CategoryItemBinding;
import com.example.videomaster.databinding.CategoryItemBinding2;
import com.example.videomaster.databinding.CategoryItemBinding3;
import com.example.videomaster.databinding.CategoryListBinding;
import com.example.videomaster.databinding.ColorPaletteBindingImpl;
import com.example.videomaster.databinding.ColorPaletteItemBinding;
import com.example.videomaster.databinding.ColorPickerBinding;
import com.example.videomaster.databinding.ColorPickerBinding5;
import com.example.videomaster.databinding.ColorPickerDialogBinding;
import com.example.videomaster.databinding.ColorPickerDialogBinding2;
import com.example.videomaster.databinding.CloseDialogTabsBinding;
import com.example.videomaster.databinding.ConfirmBackDialogBinding;
import com.example.videomaster.databinding.ConfirmDialogBinding;
import com.example.videomaster.databinding.ConfirmDialogBinding2;
import com.example.videomaster.databinding.ConfirmDialogBindingImpl;
import com.example.videomaster.databinding.ConnectionErrorBinding;
import com.example.videomaster.databinding.ConnectionErrorBinding2;
import com.example.videomaster.databinding.ContactFormBinding;
import com.example.videomaster.databinding.CreateQuoteBinding2;
import com.example.videomaster.databinding.CropDialogBinding;
import com.example.videomaster.databinding.CropDialogBinding2;
import com.example.videomaster.databinding.CustomTabBinding;
import com.example.videomaster.databinding.DashboardActivityBinding;
import com.example.videomaster.databinding.DatePickerBindingImpl;
import com.example.videomaster.databinding.DialogAlertBinding;
import com.example.videomaster.databinding.DialogCloseScreenBinding;
import com.example.videomaster.databinding.DialogLayoutBackPressCQBinding;
import com.example.videomaster.databinding.DialogLayoutFontStrokeBinding;
import com.example.videomaster.databinding.DialogLayoutWmRotateBinding;
import com.example.videomaster.databinding.DownloadBinding;
import com.example.videomaster.databinding.DownloadProgressBinding;
import com.example.videomaster.databinding.DownloadProgressBinding2;
import com.example.videomaster.databinding.DownloadedItemBindingImpl;
import com.example.videomaster.databinding.DownloadedVideoBinding;
import com.example.videomaster.databinding.DownloadedVideoItemBinding;
import com.example.videomaster.databinding.ExitDialogBinding;
import com.example.videomaster.databinding.FabLoadingBindingImpl;
import com.example.videomaster.databinding.FacebookNativeAdBinding;
import com.example.videomaster.databinding.FacebookNativeAdBindingImpl;
import com.example.videomaster.databinding.FilterImagesBinding;
import com.example.videomaster.databinding.FontItemBinding;
import com.example.videomaster.databinding.FontTypeBindingImpl;
import com.example.videomaster.databinding.FontTypeItemBinding;
import com.example.videomaster.databinding.FontTypeListBinding;
import com.example.videomaster.databinding.FragmentCategoriesBinding;
import com.example.videomaster.databinding.FragmentCreatedQuotesBinding;
import com.example.videomaster.databinding.FragmentDownloadedBindingImpl;
import com.example.videomaster.databinding.FragmentGoogleAdBinding;
import com.example.videomaster.databinding.FragmentQuotesBinding;
import com.example.videomaster.databinding.FragmentQuotesBinding2;
import com.example.videomaster.databinding.FragmentStaredPremiumBinding;
import com.example.videomaster.databinding.FragmentVideoListBindingImpl;
import com.example.videomaster.databinding.FrameRotationDialogBinding;
import com.example.videomaster.databinding.HuePickerBinding;
import com.example.videomaster.databinding.ImageEditorBinding;
import com.example.videomaster.databinding.ImageSourceDialogBinding;
import com.example.videomaster.databinding.ImageTimeItemBinding;
import com.example.videomaster.databinding.InAppPremiumBinding;
import com.example.videomaster.databinding.InstallBannerBinding;
import com.example.videomaster.databinding.ItemFilterBindingImpl;
import com.example.videomaster.databinding.LayoutNoFavouriteVideosBinding;
import com.example.videomaster.databinding.LayoutPreviewControlsBinding;
import com.example.videomaster.databinding.LayoutTryAgainBindingImpl;
import com.example.videomaster.databinding.LoadingBinding2;
import com.example.videomaster.databinding.MainActivityBinding;
import com.example.videomaster.databinding.MainBinding2;
import com.example.videomaster.databinding.MainItemBinding;
import com.example.videomaster.databinding.MusicDialogBinding;
import com.example.videomaster.databinding.MusicPickerBinding;
import com.example.videomaster.databinding.NameInputBinding;
import com.example.videomaster.databinding.NativeAdBinding2;
import com.example.videomaster.databinding.NativeAdBinding4;
import com.example.videomaster.databinding.NativeAdVideoItemBindingImpl;
import com.example.videomaster.databinding.ActivityInstaStoryAllBinding;
import com.example.videomaster.databinding.ActivityMomentsBinding;
import com.example.videomaster.databinding.PaytmCashBinding;
import com.example.videomaster.databinding.PaytmSuccessBinding;
import com.example.videomaster.databinding.PaytmWinnerListBinding;
import com.example.videomaster.databinding.ActivityPlayFbVideoBinding;
import com.example.videomaster.databinding.ActivityPlayMyVideoBinding;
import com.example.videomaster.databinding.ActivityPlayVideoBinding;
import com.example.videomaster.databinding.ActivityPreviewBinding;
import com.example.videomaster.databinding.ActivityStoryHighlightBinding;
import com.example.videomaster.databinding.WinnerBinding;
import com.example.videomaster.databinding.NativeAdBindingImpl2;
import com.example.videomaster.databinding.NativeAdItemBinding;
import com.example.videomaster.databinding.NativeAdItemBinding2;
import com.example.videomaster.databinding.AdLoadingBinding;
import com.example.videomaster.databinding.NativeAdBinding6;
import com.example.videomaster.databinding.NativeAdBinding7;
import com.example.videomaster.databinding.NavigationDrawerBinding;
import com.example.videomaster.databinding.NewThumbItemBindingImpl;
import com.example.videomaster.databinding.NewThumbItemBinding;
import com.example.videomaster.databinding.NewsDetailBinding;
import com.example.videomaster.databinding.PaymentMethodBindingImpl;
import com.example.videomaster.databinding.PhotoPickerBinding;
import com.example.videomaster.databinding.PickerBinding;
import com.example.videomaster.databinding.PremiumListBinding;
import com.example.videomaster.databinding.PrivacyPolicyDialogBinding;
import com.example.videomaster.databinding.ProgressDialogBinding;
import com.example.videomaster.databinding.QuoteBindingImpl;
import com.example.videomaster.databinding.QuoteChangeBindingImpl;
import com.example.videomaster.databinding.QuoteItemAdBinding;
import com.example.videomaster.databinding.QuoteItemBinding;
import com.example.videomaster.databinding.QuoteListItemBinding;
import com.example.videomaster.databinding.QuoteOptionsBindingImpl;
import com.example.videomaster.databinding.QuoteTintDialogBinding;
import com.example.videomaster.databinding.QuotesBinding;
import com.example.videomaster.databinding.QuotesBinding2;
import com.example.videomaster.databinding.QuotesListItemBindingImpl;
import com.example.videomaster.databinding.RateUsDialogBinding;
import com.example.videomaster.databinding.RecentQuotesBindingImpl;
import com.example.videomaster.databinding.RestoreDialogBinding;
import com.example.videomaster.databinding.RewardDialogBinding;
import com.example.videomaster.databinding.RewardEarnBinding;
import com.example.videomaster.databinding.RowLayoutCatBinding;
import com.example.videomaster.databinding.RowLayoutDownloadedQuotesBinding;
import com.example.videomaster.databinding.RowLayoutGallerySelectedImagesBinding;
import com.example.videomaster.databinding.RowLayoutVideoListAdBinding;
import com.example.videomaster.databinding.SampleBackgroundBinding;
import com.example.videomaster.databinding.SampleQuotesCategoryBinding;
import com.example.videomaster.databinding.SaveDialogBinding;
import com.example.videomaster.databinding.SearchItemBindingImpl;
import com.example.videomaster.databinding.SearchTemplatesBinding;
import com.example.videomaster.databinding.ShadowEditBinding;
import com.example.videomaster.databinding.ShadowSettingsBinding;
import com.example.videomaster.databinding.SortOptionsBinding;
import com.example.videomaster.databinding.SongItemBinding;
import com.example.videomaster.databinding.StatusDownloadBinding;
import com.example.videomaster.databinding.StatusDownloaderBindingImpl;
import com.example.videomaster.databinding.StatusItemBinding2;
import com.example.videomaster.databinding.StatusListBinding;
import com.example.videomaster.databinding.StoryProfileBinding;
import com.example.videomaster.databinding.SuccessDialogBinding;
import com.example.videomaster.databinding.TabDialogBinding;
import com.example.videomaster.databinding.TextItemBinding2;
import com.example.videomaster.databinding.TextStyleBindingImpl;
import com.example.videomaster.databinding.TextStyleToolbarBinding;
import com.example.videomaster.databinding.ToolbarBinding2;
import com.example.videomaster.databinding.ToolbarBinding3;
import com.example.videomaster.databinding.ToolbarBinding5;
import com.example.videomaster.databinding.TrendingSearchBinding;
import com.example.videomaster.databinding.UsedPremiumBindingImpl;
import com.example.videomaster.databinding.VideoListBinding2;
import com.example.videomaster.databinding.VideoListBinding3;
import com.example.videomaster.databinding.VideoMakingBinding;
import com.example.videomaster.databinding.VideoPickItemBinding;
import com.example.videomaster.databinding.VideoPlayerBinding2;
import com.example.videomaster.databinding.VideoPlayerBinding3;
import com.example.videomaster.databinding.VideoSliderBinding;
import com.example.videomaster.databinding.VideoThumbBinding2;
import com.example.videomaster.databinding.VideoThumbItemBinding;
import com.example.videomaster.databinding.WatermarkEditBinding;
import com.example.videomaster.databinding.WatermarkOpacityBinding;
import com.example.videomaster.databinding.WatermarkToolbarBinding;
import com.example.videomaster.databinding.DashboardBinding;
import com.example.videomaster.databinding.HomeActivityBinding;
import com.example.videomaster.databinding.ListGridActivityBindingImpl;
import com.example.videomaster.databinding.QuotesHomeActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import bellaren.videostatus.boo.R;

/**
 * Maps generated layout resource ids to this module's data binding classes in two steps. First,
 * the static table turns an R.layout id into an internal id from 1 to 168. Then the internal id
 * and the root view's tag together select the binding class. Binding class names do not follow
 * layout names, so the case for a layout is the only place that records which class it gets. The
 * table is filled once in the static initializer and only read afterward.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids form a dense run from 1 to 168, in the same order as the puts in the static block
   * and the cases in the lookup methods. getDataBinder divides by 50, so an id's value decides
   * which internalGetViewDataBinding method must hold its case. Renumbering can move a layout into
   * a method that has no case for it. The value 0 must stay unused because the table lookup
   * returns 0 for unknown keys.
   */
  private static final int LAYOUT_ACTIVITYAPPSTATUS = 1;

  /**
   * Each constant is exactly one more than the one before it, so the ids fill 1 to 168 with no
   * gap. As a result each block of 50 ids corresponds to exactly one lookup method, and the first
   * three blocks are completely full.
   */
  private static final int LAYOUT_ACTIVITYCONTACTUS = 2;

  private static final int LAYOUT_ACTIVITYCREATEQUOTE = 3;

  private static final int LAYOUT_ACTIVITYCREATEDQUOTES = 4;

  private static final int LAYOUT_ACTIVITYCROPIMAGE = 5;

  private static final int LAYOUT_ACTIVITYDASHBOARDSD = 6;

  private static final int LAYOUT_ACTIVITYEDITQUOTETEXT = 7;

  private static final int LAYOUT_ACTIVITYFAQS = 8;

  private static final int LAYOUT_ACTIVITYFAVOURITEVIDEOLIST = 9;

  private static final int LAYOUT_ACTIVITYGALLERYALBUM = 10;

  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYMORETOOLS = 12;

  private static final int LAYOUT_ACTIVITYMYVIDEO = 13;

  private static final int LAYOUT_ACTIVITYNEWS = 14;

  private static final int LAYOUT_ACTIVITYNEWSDETAIL = 15;

  private static final int LAYOUT_ACTIVITYPREMIUMCATEGORY = 16;

  private static final int LAYOUT_ACTIVITYQUOTESCATEGORIES = 17;

  private static final int LAYOUT_ACTIVITYQUOTESLIST = 18;

  private static final int LAYOUT_ACTIVITYQUOTESMAIN = 19;

  private static final int LAYOUT_ACTIVITYRECENTQUOTES = 20;

  private static final int LAYOUT_ACTIVITYSAMPLEQUOTES = 21;

  private static final int LAYOUT_ACTIVITYSEARCH = 22;

  private static final int LAYOUT_ACTIVITYSONGLIST = 23;

  private static final int LAYOUT_ACTIVITYTODAYSQUOTE = 24;

  private static final int LAYOUT_ACTIVITYVIDEOLISTBYCAT = 25;

  private static final int LAYOUT_ACTIVITYVIDEOMAKING = 26;

  private static final int LAYOUT_ACTIVITYVIDEOPREVIEW = 27;

  private static final int LAYOUT_ACTIVITYVIDEOSLIDER = 28;

  private static final int LAYOUT_APPBARHOME = 29;

  private static final int LAYOUT_APPBARLAYOUTQUOTE = 30;

  private static final int LAYOUT_CUSTOMTABTEXTVIEW = 31;

  private static final int LAYOUT_CUSTOMTABVIEW = 32;

  private static final int LAYOUT_DIALOGCLOSESCREEN = 33;

  private static final int LAYOUT_DIALOGCROPBACKGROUND = 34;

  private static final int LAYOUT_DIALOGCROPPREMIUMIMAGE = 35;

  private static final int LAYOUT_DIALOGCUSTOMDATEPICKER = 36;

  private static final int LAYOUT_DIALOGDELETEFILEQUOTE = 37;

  private static final int LAYOUT_DIALOGDOWNLOADFILE = 38;

  private static final int LAYOUT_DIALOGDOWNLOADFILE1 = 39;

  private static final int LAYOUT_DIALOGDOWNLOADSTORY = 40;

  private static final int LAYOUT_DIALOGEDITWATERMARK = 41;

  private static final int LAYOUT_DIALOGEXITSCREEN = 42;

  private static final int LAYOUT_DIALOGINAPPRESTORE = 43;

  private static final int LAYOUT_DIALOGINSTACROPVIDEO = 44;

  private static final int LAYOUT_DIALOGLAYOUTBACKPRESSCQ = 45;

  private static final int LAYOUT_DIALOGLAYOUTBACKWATERMARK = 46;

  private static final int LAYOUT_DIALOGLAYOUTCHANGEMUSIC = 47;

  private static final int LAYOUT_DIALOGLAYOUTCOLORPICKER = 48;

  private static final int LAYOUT_DIALOGLAYOUTDELETERQ = 49;

  /**
   * Id 50 is the last one the first lookup method serves. Inserting a new layout anywhere above
   * this constant would push this layout to 51, and its case would then have to move into
   * internalGetViewDataBinding1 along with the renumbering.
   */
  private static final int LAYOUT_DIALOGLAYOUTDOWNLOADFB = 50;

  /**
   * Id 51 opens the second block: (51 - 1) / 50 = 1, and the switch in internalGetViewDataBinding1
   * begins with this constant.
   */
  private static final int LAYOUT_DIALOGLAYOUTEDITMUSIC = 51;

  private static final int LAYOUT_DIALOGLAYOUTEXITAPP = 52;

  private static final int LAYOUT_DIALOGLAYOUTEXITITERSTITIAL = 53;

  private static final int LAYOUT_DIALOGLAYOUTFILTERS = 54;

  private static final int LAYOUT_DIALOGLAYOUTFONTFAMILY = 55;

  private static final int LAYOUT_DIALOGLAYOUTFONTROTATION = 56;

  private static final int LAYOUT_DIALOGLAYOUTFONTSHADOW = 57;

  private static final int LAYOUT_DIALOGLAYOUTFONTSTROKE = 58;

  private static final int LAYOUT_DIALOGLAYOUTFONTSTYLES = 59;

  private static final int LAYOUT_DIALOGLAYOUTIMAGEPICK = 60;

  private static final int LAYOUT_DIALOGLAYOUTPREMIUM = 61;

  private static final int LAYOUT_DIALOGLAYOUTPREVIEWCQ = 62;

  private static final int LAYOUT_DIALOGLAYOUTQUOTETINT = 63;

  private static final int LAYOUT_DIALOGLAYOUTREMOVEWATERMARKASK = 64;

  private static final int LAYOUT_DIALOGLAYOUTSORTBYLIST = 65;

  private static final int LAYOUT_DIALOGLAYOUTTEXTCOLORPICKER = 66;

  private static final int LAYOUT_DIALOGLAYOUTWMCOLOR = 67;

  private static final int LAYOUT_DIALOGLAYOUTWMFONTSTYLE = 68;

  private static final int LAYOUT_DIALOGLAYOUTWMFONTS = 69;

  private static final int LAYOUT_DIALOGLAYOUTWMOPACITY = 70;

  private static final int LAYOUT_DIALOGLAYOUTWMROTATE = 71;

  private static final int LAYOUT_DIALOGLAYOUTWMSHADOW = 72;

  private static final int LAYOUT_DIALOGPREMIUMLISTSCREEN = 73;

  private static final int LAYOUT_DIALOGPRIVACYPLIOCY = 74;

  private static final int LAYOUT_DIALOGRATEUS = 75;

  private static final int LAYOUT_DIALOGREMOVEADS = 76;

  private static final int LAYOUT_DIALOGSAVEQUOTE = 77;

  private static final int LAYOUT_DIALOGSEARCHCATEGORY = 78;

  private static final int LAYOUT_DIALOGSUCCESSINAPP = 79;

  private static final int LAYOUT_DIALOGSUCCESSREWARD = 80;

  private static final int LAYOUT_DIALOGTEXTPICKER = 81;

  private static final int LAYOUT_FRAGMENTCATEGORIES = 82;

  private static final int LAYOUT_FRAGMENTCOLORPALATES = 83;

  private static final int LAYOUT_FRAGMENTCREATEDQUOTES = 84;

  private static final int LAYOUT_FRAGMENTDOWNLOADED = 85;

  private static final int LAYOUT_FRAGMENTFBAD = 86;

  private static final int LAYOUT_FRAGMENTFBADFULL = 87;

  private static final int LAYOUT_FRAGMENTFONTSHADOWTAB = 88;

  private static final int LAYOUT_FRAGMENTGOOGLEAD = 89;

  private static final int LAYOUT_FRAGMENTGRADIENTPALATES = 90;

  private static final int LAYOUT_FRAGMENTLIKEDQUOTES = 91;

  private static final int LAYOUT_FRAGMENTNEW = 92;

  private static final int LAYOUT_FRAGMENTPREMIUMCATEGORY = 93;

  private static final int LAYOUT_FRAGMENTQUOTES = 94;

  private static final int LAYOUT_FRAGMENTSHADOWCOLOR = 95;

  private static final int LAYOUT_FRAGMENTSTAREDPREMIUM = 96;

  private static final int LAYOUT_FRAGMENTUSEDPREMIUM = 97;

  private static final int LAYOUT_FRAGMENTWMFONTSHADOWTAB = 98;

  private static final int LAYOUT_HEADERLAYOUTQUOTESCAT = 99;

  /**
   * Id 100 closes the second block, because (100 - 1) / 50 is still 1 in integer division; its
   * case is the last one in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_HEADERLAYOUTVIDEOCAT = 100;

  /**
   * Id 101 starts the third block: (101 - 1) / 50 = 2 routes it to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMMAINSTORYDETAIL = 101;

  private static final int LAYOUT_LAYOUTCONNECTIONPROBLEM = 102;

  private static final int LAYOUT_LAYOUTEXPORTVIDEO = 103;

  private static final int LAYOUT_LAYOUTNATIVEADQUOTE = 104;

  private static final int LAYOUT_LAYOUTNATIVEFB = 105;

  private static final int LAYOUT_LAYOUTNATIVEFBDOWNLOAD = 106;

  private static final int LAYOUT_LAYOUTNOFAVOURITEVIDEOS = 107;

  private static final int LAYOUT_LAYOUTNOINTERNET = 108;

  private static final int LAYOUT_LAYOUTPREVIEWCONTROLS = 109;

  private static final int LAYOUT_LAYOUTTRYAGAIN = 110;

  private static final int LAYOUT_LAYOUTVIDEOLISTFBNATIVEAD = 111;

  private static final int LAYOUT_ROWGALLERYNATIVEFB = 112;

  private static final int LAYOUT_ROWGALLERYNATIVEGOOGLE = 113;

  private static final int LAYOUT_ROWLAYOUTCAT = 114;

  private static final int LAYOUT_ROWLAYOUTCATEGORIES = 115;

  private static final int LAYOUT_ROWLAYOUTCATEGORIESQUOTES = 116;

  private static final int LAYOUT_ROWLAYOUTCATEGORIESSMALL = 117;

  private static final int LAYOUT_ROWLAYOUTCOLORPALATES = 118;

  private static final int LAYOUT_ROWLAYOUTDOWNLOADEDIMAGESVIDEOS = 119;

  private static final int LAYOUT_ROWLAYOUTDOWNLOADEDQUOTES = 120;

  private static final int LAYOUT_ROWLAYOUTDOWNLOADEDVIDEOS = 121;

  private static final int LAYOUT_ROWLAYOUTFACEBOOKDOWNLOADER = 122;

  private static final int LAYOUT_ROWLAYOUTFILTERS = 123;

  private static final int LAYOUT_ROWLAYOUTFONTTYPES = 124;

  private static final int LAYOUT_ROWLAYOUTGALLERYALBUMS = 125;

  private static final int LAYOUT_ROWLAYOUTGALLERYIMAGES = 126;

  private static final int LAYOUT_ROWLAYOUTGALLERYSELECTEDIMAGES = 127;

  private static final int LAYOUT_ROWLAYOUTIMAGEGRID = 128;

  private static final int LAYOUT_ROWLAYOUTIMAGELIST = 129;

  private static final int LAYOUT_ROWLAYOUTIMAGELISTQUOTES = 130;

  private static final int LAYOUT_ROWLAYOUTNEWIMAGESVIDEOS = 131;

  private static final int LAYOUT_ROWLAYOUTPREMIUMCATEGORY = 132;

  private static final int LAYOUT_ROWLAYOUTQUOTES = 133;

  private static final int LAYOUT_ROWLAYOUTQUOTESLIST = 134;

  private static final int LAYOUT_ROWLAYOUTSAMPLEBACKGOUND = 135;

  private static final int LAYOUT_ROWLAYOUTSERCHTEMPLATES = 136;

  private static final int LAYOUT_ROWLAYOUTSONGLIST = 137;

  private static final int LAYOUT_ROWLAYOUTTEXTPICKER = 138;

  private static final int LAYOUT_ROWLAYOUTTRENDINGSEARCH = 139;

  private static final int LAYOUT_ROWLAYOUTVIDEOLIST = 140;

  private static final int LAYOUT_ROWLAYOUTVIDEOLISTAD = 141;

  private static final int LAYOUT_ROWLAYOUTVIDEOSLIDER = 142;

  private static final int LAYOUT_ROWLAYOUTWMFONTTYPES = 143;

  private static final int LAYOUT_ROWQUOTEGRIDNATIVEAD = 144;

  private static final int LAYOUT_ROWQUOTEGRIDNATIVEFB = 145;

  private static final int LAYOUT_ROWQUOTELISTNATIVEFB = 146;

  private static final int LAYOUT_ROWQUOTELISTNATIVEGOOGLE = 147;

  private static final int LAYOUT_ROWQUOTEOFTHEDAY = 148;

  private static final int LAYOUT_ROWSTATUSDOWNLOADER = 149;

  /**
   * Id 150 is the final id with quotient 2, since (150 - 1) / 50 = 2; the next constant already
   * belongs to the fourth method.
   */
  private static final int LAYOUT_ROWVIDEOLISTNATIVEAD = 150;

  /**
   * Ids from 151 upward give (id - 1) / 50 = 3 and are served by internalGetViewDataBinding3, the
   * only block holding fewer than 50 entries.
   */
  private static final int LAYOUT_ROWWHATSAPPSTATUSSAVER = 151;

  private static final int LAYOUT_ROWWHATSAPPSTATUS = 152;

  private static final int LAYOUT_TOOLBARCREATEQUOTE = 153;

  private static final int LAYOUT_TOOLBARLAYOUTQUOTE = 154;

  private static final int LAYOUT_TOOLBARMAIN = 155;

  private static final int LAYOUT_TOOLBARMAINNEWAPP = 156;

  private static final int LAYOUT_TOOLBARSAMPLEQUOTES = 157;

  /**
   * From here to 168 the names do not continue the alphabetical run above them. Ids follow
   * position in this list, not layout name, so a layout's name does not tell which lookup method
   * holds its case; the number does.
   */
  private static final int LAYOUT_ACTIVITYINSTASTORYALL = 158;

  private static final int LAYOUT_ACTIVITYMOMENTS = 159;

  private static final int LAYOUT_ACTIVITYPAYTMCASH = 160;

  private static final int LAYOUT_ACTIVITYPAYTMSUCCESS = 161;

  private static final int LAYOUT_ACTIVITYPAYTMWINNERLIST = 162;

  private static final int LAYOUT_ACTIVITYPLAYFBVIDEO = 163;

  private static final int LAYOUT_ACTIVITYPLAYMYVIDEO = 164;

  private static final int LAYOUT_ACTIVITYPLAYVIDEO = 165;

  private static final int LAYOUT_ACTIVITYPREVIEW = 166;

  private static final int LAYOUT_ACTIVITYSTORYHIGHLIGHT = 167;

  /**
   * Highest internal id. A layout added after it would take 169, and (169 - 1) / 50 = 3 would
   * still route it to internalGetViewDataBinding3, which would then need a case for the new
   * constant.
   */
  private static final int LAYOUT_ACTIVITYWINNER = 168;

  /**
   * The initial capacity matches the 168 entries put below, so the static block fills the table
   * without it having to grow. More entries would still work, because SparseIntArray grows on
   * demand.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(168);

  static {
    // Each put ties a generated R.layout value to one internal id. The keys come from R rather
    // than being written as literals, because resource ids are assigned by the build. A layout
    // left out of this block makes getDataBinder return null for it, even if a case for its
    // constant exists below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_status, LAYOUT_ACTIVITYAPPSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_quote, LAYOUT_ACTIVITYCREATEQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_created_quotes, LAYOUT_ACTIVITYCREATEDQUOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop_image, LAYOUT_ACTIVITYCROPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard_sd, LAYOUT_ACTIVITYDASHBOARDSD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_quote_text, LAYOUT_ACTIVITYEDITQUOTETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faqs, LAYOUT_ACTIVITYFAQS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favourite_video_list, LAYOUT_ACTIVITYFAVOURITEVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery_album, LAYOUT_ACTIVITYGALLERYALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_tools, LAYOUT_ACTIVITYMORETOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_video, LAYOUT_ACTIVITYMYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news, LAYOUT_ACTIVITYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_detail, LAYOUT_ACTIVITYNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium_category, LAYOUT_ACTIVITYPREMIUMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quotes_categories, LAYOUT_ACTIVITYQUOTESCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quotes_list, LAYOUT_ACTIVITYQUOTESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quotes_main, LAYOUT_ACTIVITYQUOTESMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recent_quotes, LAYOUT_ACTIVITYRECENTQUOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sample_quotes, LAYOUT_ACTIVITYSAMPLEQUOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_song_list, LAYOUT_ACTIVITYSONGLIST);
    // activity_todays_quote has a single R.layout id although two resource folders supply it, so
    // it needs only one put here; the two variants are told apart later, in its case, by the tag
    // of the inflated root.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_todays_quote, LAYOUT_ACTIVITYTODAYSQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_list_by_cat, LAYOUT_ACTIVITYVIDEOLISTBYCAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_making, LAYOUT_ACTIVITYVIDEOMAKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_preview, LAYOUT_ACTIVITYVIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_slider, LAYOUT_ACTIVITYVIDEOSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_home, LAYOUT_APPBARHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_layout_quote, LAYOUT_APPBARLAYOUTQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tab_textview, LAYOUT_CUSTOMTABTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tab_view, LAYOUT_CUSTOMTABVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_close_screen, LAYOUT_DIALOGCLOSESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_crop_background, LAYOUT_DIALOGCROPBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_crop_premium_image, LAYOUT_DIALOGCROPPREMIUMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_date_picker, LAYOUT_DIALOGCUSTOMDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_file_quote, LAYOUT_DIALOGDELETEFILEQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download_file, LAYOUT_DIALOGDOWNLOADFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download_file1, LAYOUT_DIALOGDOWNLOADFILE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download_story, LAYOUT_DIALOGDOWNLOADSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_watermark, LAYOUT_DIALOGEDITWATERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_screen, LAYOUT_DIALOGEXITSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_in_app_restore, LAYOUT_DIALOGINAPPRESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_insta_crop_video, LAYOUT_DIALOGINSTACROPVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_back_press_c_q, LAYOUT_DIALOGLAYOUTBACKPRESSCQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_back_watermark, LAYOUT_DIALOGLAYOUTBACKWATERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_change_music, LAYOUT_DIALOGLAYOUTCHANGEMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_color_picker, LAYOUT_DIALOGLAYOUTCOLORPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_delete_r_q, LAYOUT_DIALOGLAYOUTDELETERQ);
    // Fiftieth put. The layouts put up to this point are exactly the ones whose cases sit in
    // internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_download_fb, LAYOUT_DIALOGLAYOUTDOWNLOADFB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_edit_music, LAYOUT_DIALOGLAYOUTEDITMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_exit_app, LAYOUT_DIALOGLAYOUTEXITAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_exit_iterstitial, LAYOUT_DIALOGLAYOUTEXITITERSTITIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_filters, LAYOUT_DIALOGLAYOUTFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_font_family, LAYOUT_DIALOGLAYOUTFONTFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_font_rotation, LAYOUT_DIALOGLAYOUTFONTROTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_font_shadow, LAYOUT_DIALOGLAYOUTFONTSHADOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_font_stroke, LAYOUT_DIALOGLAYOUTFONTSTROKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_font_styles, LAYOUT_DIALOGLAYOUTFONTSTYLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_image_pick, LAYOUT_DIALOGLAYOUTIMAGEPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_premium, LAYOUT_DIALOGLAYOUTPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_preview_cq, LAYOUT_DIALOGLAYOUTPREVIEWCQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_quote_tint, LAYOUT_DIALOGLAYOUTQUOTETINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_remove_water_mark_ask, LAYOUT_DIALOGLAYOUTREMOVEWATERMARKASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_sortby_list, LAYOUT_DIALOGLAYOUTSORTBYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_text_color_picker, LAYOUT_DIALOGLAYOUTTEXTCOLORPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_wm_color, LAYOUT_DIALOGLAYOUTWMCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_wm_font_style, LAYOUT_DIALOGLAYOUTWMFONTSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_wm_fonts, LAYOUT_DIALOGLAYOUTWMFONTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_wm_opacity, LAYOUT_DIALOGLAYOUTWMOPACITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_wm_rotate, LAYOUT_DIALOGLAYOUTWMROTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_wm_shadow, LAYOUT_DIALOGLAYOUTWMSHADOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_premium_list_screen, LAYOUT_DIALOGPREMIUMLISTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_pliocy, LAYOUT_DIALOGPRIVACYPLIOCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_us, LAYOUT_DIALOGRATEUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_remove_ads, LAYOUT_DIALOGREMOVEADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save_quote, LAYOUT_DIALOGSAVEQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_search_category, LAYOUT_DIALOGSEARCHCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_success_in_app, LAYOUT_DIALOGSUCCESSINAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_success_reward, LAYOUT_DIALOGSUCCESSREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_text_picker, LAYOUT_DIALOGTEXTPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_categories, LAYOUT_FRAGMENTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_color_palates, LAYOUT_FRAGMENTCOLORPALATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_created_quotes, LAYOUT_FRAGMENTCREATEDQUOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_downloaded, LAYOUT_FRAGMENTDOWNLOADED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fb_ad, LAYOUT_FRAGMENTFBAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fb_ad_full, LAYOUT_FRAGMENTFBADFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_font_shadow_tab, LAYOUT_FRAGMENTFONTSHADOWTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_google_ad, LAYOUT_FRAGMENTGOOGLEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gradient_palates, LAYOUT_FRAGMENTGRADIENTPALATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_liked_quotes, LAYOUT_FRAGMENTLIKEDQUOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new, LAYOUT_FRAGMENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium_category, LAYOUT_FRAGMENTPREMIUMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quotes, LAYOUT_FRAGMENTQUOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shadow_color, LAYOUT_FRAGMENTSHADOWCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stared_premium, LAYOUT_FRAGMENTSTAREDPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_used_premium, LAYOUT_FRAGMENTUSEDPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wm_font_shadow_tab, LAYOUT_FRAGMENTWMFONTSHADOWTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_layout_quotes_cat, LAYOUT_HEADERLAYOUTQUOTESCAT);
    // Hundredth put, closing the set of layouts whose cases are in internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_layout_video_cat, LAYOUT_HEADERLAYOUTVIDEOCAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_story_detail, LAYOUT_ITEMMAINSTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_connection_problem, LAYOUT_LAYOUTCONNECTIONPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_export_video, LAYOUT_LAYOUTEXPORTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_native_ad_quote, LAYOUT_LAYOUTNATIVEADQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_native_fb, LAYOUT_LAYOUTNATIVEFB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_native_fb_download, LAYOUT_LAYOUTNATIVEFBDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_favourite_videos, LAYOUT_LAYOUTNOFAVOURITEVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_internet, LAYOUT_LAYOUTNOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_preview_controls, LAYOUT_LAYOUTPREVIEWCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_try_again, LAYOUT_LAYOUTTRYAGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_list_fb_native_ad, LAYOUT_LAYOUTVIDEOLISTFBNATIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_gallery_native_fb, LAYOUT_ROWGALLERYNATIVEFB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_gallery_native_google, LAYOUT_ROWGALLERYNATIVEGOOGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_cat, LAYOUT_ROWLAYOUTCAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_categories, LAYOUT_ROWLAYOUTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_categories_quotes, LAYOUT_ROWLAYOUTCATEGORIESQUOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_categories_small, LAYOUT_ROWLAYOUTCATEGORIESSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_color_palates, LAYOUT_ROWLAYOUTCOLORPALATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_downloaded_images_videos, LAYOUT_ROWLAYOUTDOWNLOADEDIMAGESVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_downloaded_quotes, LAYOUT_ROWLAYOUTDOWNLOADEDQUOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_downloaded_videos, LAYOUT_ROWLAYOUTDOWNLOADEDVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_facebook_downloader, LAYOUT_ROWLAYOUTFACEBOOKDOWNLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_filters, LAYOUT_ROWLAYOUTFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_font_types, LAYOUT_ROWLAYOUTFONTTYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_gallery_albums, LAYOUT_ROWLAYOUTGALLERYALBUMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_gallery_images, LAYOUT_ROWLAYOUTGALLERYIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_gallery_selected_images, LAYOUT_ROWLAYOUTGALLERYSELECTEDIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_image_grid, LAYOUT_ROWLAYOUTIMAGEGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_image_list, LAYOUT_ROWLAYOUTIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_image_list_quotes, LAYOUT_ROWLAYOUTIMAGELISTQUOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_new_images_videos, LAYOUT_ROWLAYOUTNEWIMAGESVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_premium_category, LAYOUT_ROWLAYOUTPREMIUMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_quotes, LAYOUT_ROWLAYOUTQUOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_quotes_list, LAYOUT_ROWLAYOUTQUOTESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_sample_backgound, LAYOUT_ROWLAYOUTSAMPLEBACKGOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_serch_templates, LAYOUT_ROWLAYOUTSERCHTEMPLATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_song_list, LAYOUT_ROWLAYOUTSONGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_text_picker, LAYOUT_ROWLAYOUTTEXTPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_trending_search, LAYOUT_ROWLAYOUTTRENDINGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_video_list, LAYOUT_ROWLAYOUTVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_video_list_ad, LAYOUT_ROWLAYOUTVIDEOLISTAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_video_slider, LAYOUT_ROWLAYOUTVIDEOSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_wm_font_types, LAYOUT_ROWLAYOUTWMFONTTYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_quote_grid_native_ad, LAYOUT_ROWQUOTEGRIDNATIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_quote_grid_native_fb, LAYOUT_ROWQUOTEGRIDNATIVEFB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_quote_list_native_fb, LAYOUT_ROWQUOTELISTNATIVEFB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_quote_list_native_google, LAYOUT_ROWQUOTELISTNATIVEGOOGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_quote_of_the_day, LAYOUT_ROWQUOTEOFTHEDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_statusdownloader, LAYOUT_ROWSTATUSDOWNLOADER);
    // The 150th put, and the last layout whose case lives in internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_video_list_native_ad, LAYOUT_ROWVIDEOLISTNATIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_whatsapp_status_saver, LAYOUT_ROWWHATSAPPSTATUSSAVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_whatsappstatus, LAYOUT_ROWWHATSAPPSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_create_quote, LAYOUT_TOOLBARCREATEQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout_quote, LAYOUT_TOOLBARLAYOUTQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_main, LAYOUT_TOOLBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_main_new_app, LAYOUT_TOOLBARMAINNEWAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_sample_quotes, LAYOUT_TOOLBARSAMPLEQUOTES);
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the position of a
    // put in this block has no effect on lookups. Only the internal id value passed as the second
    // argument decides where a layout is routed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_insta_story_all, LAYOUT_ACTIVITYINSTASTORYALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_moments, LAYOUT_ACTIVITYMOMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paytm_cash, LAYOUT_ACTIVITYPAYTMCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paytm_success, LAYOUT_ACTIVITYPAYTMSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paytm_winner_list, LAYOUT_ACTIVITYPAYTMWINNERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_fb_video, LAYOUT_ACTIVITYPLAYFBVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_my_video, LAYOUT_ACTIVITYPLAYMYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_video, LAYOUT_ACTIVITYPLAYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_story_highlight, LAYOUT_ACTIVITYSTORYHIGHLIGHT);
    // Last of the 168 puts. If two puts ever used the same R.layout key, the later value would
    // replace the earlier one, and that layout would then route by the second id only.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_winner, LAYOUT_ACTIVITYWINNER);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case either returns a new binding or throws,
   * so control never runs from one case into the next, and the null at the bottom is reached only
   * for an id that has no case in this switch.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // getDataBinder calls this method only when (id - 1) / 50 = 0 for a positive id, which pins
    // internalId to the range 1 to 50, and every value in that range has a case below.
    switch(internalId) {
      // Case labels must be compile-time constants, which the static final int ids are. Two
      // constants with the same value in one switch would fail to compile, but equal values placed
      // in different lookup methods would not be caught by the compiler.
      case  LAYOUT_ACTIVITYAPPSTATUS: {
        // The literal sits on the left of equals, so a tag of another type, for example an
        // Integer, simply fails the test and reaches the throw instead of raising a
        // ClassCastException. equals compares content, so any String with these exact characters
        // matches, whatever instance it is.
        if ("layout/activity_app_status_0".equals(tag)) {
          // A new binding is constructed on every call, and this method keeps no instance, so two
          // calls for the same root view return two different objects.
          return new InstallBannerBinding(component, view);
        }
        // The message names the layout expected for this internal id and appends the received tag
        // through string concatenation, which prints the tag's toString. Through getDataBinder the
        // received part never reads null, because null tags are stopped before routing. The
        // exception leaves getDataBinder unchanged.
        throw new IllegalArgumentException("The tag for activity_app_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTUS: {
        if ("layout/activity_contact_us_0".equals(tag)) {
          // Id 2 gives (2 - 1) / 50 = 0, which is why this case belongs in the first method.
          return new ContactFormBinding(component, view);
        }
        // Reached when the layoutId argument says activity_contact_us but the view carries some
        // other tag. Routing follows the id argument while the tag comes from the view, and this
        // comparison is the only place where the two are checked against each other.
        throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEQUOTE: {
        // Only the plain layout folder prefix is accepted here. A tag such as
        // "layout-v24/activity_create_quote_0" would fail, because activity_todays_quote is the
        // only layout for which a v24 tag has a case.
        if ("layout/activity_create_quote_0".equals(tag)) {
          return new CreateQuoteBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_quote is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEDQUOTES: {
        if ("layout/activity_created_quotes_0".equals(tag)) {
          // Id 4, activity_created_quotes, builds a class ending in Impl, while
          // fragment_created_quotes at id 84 builds FragmentCreatedQuotesBinding in the second
          // method; the two layouts share part of a name but have separate entries and cases.
          return new ListGridActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_created_quotes is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCROPIMAGE: {
        if ("layout/activity_crop_image_0".equals(tag)) {
          return new ImageEditorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_crop_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDASHBOARDSD: {
        if ("layout/activity_dashboard_sd_0".equals(tag)) {
          // Id 6: (6 - 1) / 50 = 0. Every id from 1 to 50 computes to the same quotient, so moving
          // this case into another lookup method would make getDataBinder return null for it.
          return new DashboardActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dashboard_sd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITQUOTETEXT: {
        if ("layout/activity_edit_quote_text_0".equals(tag)) {
          return new QuoteChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_quote_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAQS: {
        if ("layout/activity_faqs_0".equals(tag)) {
          // Full path for R.layout.activity_faqs: the table yields 8, (8 - 1) / 50 = 0 selects
          // this method, the switch jumps straight to this case, and only the exact tag
          // "layout/activity_faqs_0" produces the binding.
          return new ActivityFaqsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_faqs is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAVOURITEVIDEOLIST: {
        if ("layout/activity_favourite_video_list_0".equals(tag)) {
          return new FragmentVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_favourite_video_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGALLERYALBUM: {
        if ("layout/activity_gallery_album_0".equals(tag)) {
          return new PhotoPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gallery_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          // Id 11, activity_main. A tag that differs in any character, including case or the
          // trailing _0, fails equals and goes to the throw below.
          return new NavigationDrawerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMORETOOLS: {
        if ("layout/activity_more_tools_0".equals(tag)) {
          return new StatusDownloadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_tools is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYVIDEO: {
        if ("layout/activity_my_video_0".equals(tag)) {
          // Id 13 builds VideoListBinding3, while id 25 further down builds VideoListBinding2; the
          // digit suffixes in the class names do not follow the id order.
          return new VideoListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWS: {
        if ("layout/activity_news_0".equals(tag)) {
          return new NewsDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSDETAIL: {
        if ("layout/activity_news_detail_0".equals(tag)) {
          return new DashboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREMIUMCATEGORY: {
        if ("layout/activity_premium_category_0".equals(tag)) {
          // Id 16, activity_premium_category, is a different layout from fragment_premium_category
          // at id 93 and row_layout_premium_category at id 132; each has its own tag and class.
          return new MainBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_premium_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUOTESCATEGORIES: {
        if ("layout/activity_quotes_categories_0".equals(tag)) {
          return new HomeActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quotes_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUOTESLIST: {
        if ("layout/activity_quotes_list_0".equals(tag)) {
          // activity_quotes_list at id 18 builds FragmentQuotesBinding, and fragment_quotes at id
          // 94 builds FragmentQuotesBinding2 in internalGetViewDataBinding1. Editing either case
          // leaves the other untouched.
          return new FragmentQuotesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quotes_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUOTESMAIN: {
        if ("layout/activity_quotes_main_0".equals(tag)) {
          return new ActivityQuotesMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quotes_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECENTQUOTES: {
        if ("layout/activity_recent_quotes_0".equals(tag)) {
          // Id 20 routes here through (20 - 1) / 50 = 0. The Impl class is constructed with the
          // same two arguments, component and root view, as every other binding built in this
          // mapper.
          return new RecentQuotesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recent_quotes is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSAMPLEQUOTES: {
        if ("layout/activity_sample_quotes_0".equals(tag)) {
          return new ActivitySampleQuotesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sample_quotes is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          // The tag compared here is the same string that InnerLayoutIdLookup maps to
          // R.layout.activity_search, so getLayoutId on this tag returns the very layout id that
          // routed the call to this case.
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSONGLIST: {
        if ("layout/activity_song_list_0".equals(tag)) {
          return new MusicPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_song_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTODAYSQUOTE: {
        // activity_todays_quote is the only layout with two accepted tags. Android inflates the
        // layout-v24 variant on API level 24 and above, so the tag records which variant was
        // inflated, and each variant gets its own binding class.
        if ("layout-v24/activity_todays_quote_0".equals(tag)) {
          return new QuoteBindingImpl(component, view);
        }
        // Below API level 24 the default folder is inflated and this plain tag matches instead.
        // The v24 test runs first, but no single tag can equal both strings, so the order of the
        // two tests does not change the result.
        if ("layout/activity_todays_quote_0".equals(tag)) {
          return new QuotesBinding2(component, view);
        }
        // The throw happens only after both variant tags fail; the message names the layout but
        // lists neither expected string.
        throw new IllegalArgumentException("The tag for activity_todays_quote is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOLISTBYCAT: {
        if ("layout/activity_video_list_by_cat_0".equals(tag)) {
          return new VideoListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_list_by_cat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOMAKING: {
        if ("layout/activity_video_making_0".equals(tag)) {
          // Id 26: (26 - 1) / 50 = 0, the middle of the first block.
          return new VideoMakingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_making is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOPREVIEW: {
        if ("layout/activity_video_preview_0".equals(tag)) {
          return new ActivityVideoPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOSLIDER: {
        if ("layout/activity_video_slider_0".equals(tag)) {
          return new VideoSliderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_APPBARHOME: {
        if ("layout/app_bar_home_0".equals(tag)) {
          // Id 29, app_bar_home, routes through (29 - 1) / 50 = 0 like the activity layouts before
          // it; ids are grouped only by number, not by the kind of layout.
          return new MainActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_home is invalid. Received: " + tag);
      }
      case  LAYOUT_APPBARLAYOUTQUOTE: {
        if ("layout/app_bar_layout_quote_0".equals(tag)) {
          return new QuotesHomeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_layout_quote is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMTABTEXTVIEW: {
        if ("layout/custom_tab_textview_0".equals(tag)) {
          // custom_tab_textview at 31 and custom_tab_view at 32 are adjacent ids with separate
          // tags; a root inflated from one but looked up with the other's id fails at the throw
          // below.
          return new TextItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_tab_textview is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMTABVIEW: {
        if ("layout/custom_tab_view_0".equals(tag)) {
          return new CustomTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_tab_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCLOSESCREEN: {
        if ("layout/dialog_close_screen_0".equals(tag)) {
          // Id 33 is the first dialog layout in the table; dialog layouts run on through id 81, so
          // they span this method and the next.
          return new DialogCloseScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_close_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCROPBACKGROUND: {
        if ("layout/dialog_crop_background_0".equals(tag)) {
          // dialog_crop_background at 34 builds CropDialogBinding and dialog_crop_premium_image at
          // 35 builds CropDialogBinding2; the two cases do not depend on each other.
          return new CropDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_crop_background is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCROPPREMIUMIMAGE: {
        if ("layout/dialog_crop_premium_image_0".equals(tag)) {
          return new CropDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_crop_premium_image is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCUSTOMDATEPICKER: {
        if ("layout/dialog_custom_date_picker_0".equals(tag)) {
          // Id 36 builds an Impl class, constructed exactly like the plain classes around it, with
          // the component and the root view only.
          return new DatePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_custom_date_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETEFILEQUOTE: {
        if ("layout/dialog_delete_file_quote_0".equals(tag)) {
          // Id 37 builds ConfirmDialogBinding2. Two more classes with the same stem are built
          // elsewhere: ConfirmDialogBindingImpl for id 42 in this method, and ConfirmDialogBinding
          // for id 61 in the second method.
          return new ConfirmDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_file_quote is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDOWNLOADFILE: {
        if ("layout/dialog_download_file_0".equals(tag)) {
          // dialog_download_file at 38 builds DownloadProgressBinding2 and dialog_download_file1
          // at 39 builds DownloadProgressBinding; the class suffixes run opposite to the layout
          // names.
          return new DownloadProgressBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_download_file is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDOWNLOADFILE1: {
        if ("layout/dialog_download_file1_0".equals(tag)) {
          return new DownloadProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_download_file1 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDOWNLOADSTORY: {
        if ("layout/dialog_download_story_0".equals(tag)) {
          // Id 40: (40 - 1) / 50 = 0, so this dialog stays in the first method even though most
          // dialog layouts after 50 do not.
          return new DownloadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_download_story is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEDITWATERMARK: {
        if ("layout/dialog_edit_watermark_0".equals(tag)) {
          return new WatermarkEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_watermark is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXITSCREEN: {
        if ("layout/dialog_exit_screen_0".equals(tag)) {
          return new ConfirmDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exit_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINAPPRESTORE: {
        if ("layout/dialog_in_app_restore_0".equals(tag)) {
          return new RestoreDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_in_app_restore is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINSTACROPVIDEO: {
        if ("layout/dialog_insta_crop_video_0".equals(tag)) {
          // dialog_insta_crop_video at id 44 builds VideoPlayerBinding3, while
          // row_layout_video_slider at id 142 builds VideoPlayerBinding2 in the third method.
          return new VideoPlayerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_insta_crop_video is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTBACKPRESSCQ: {
        if ("layout/dialog_layout_back_press_c_q_0".equals(tag)) {
          return new DialogLayoutBackPressCQBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_back_press_c_q is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTBACKWATERMARK: {
        if ("layout/dialog_layout_back_watermark_0".equals(tag)) {
          // Id 46 accepts only its own tag; a root from dialog_layout_back_press_c_q, the layout
          // at id 45, would fail here even though the two cases sit side by side.
          return new ConfirmBackDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_back_watermark is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTCHANGEMUSIC: {
        if ("layout/dialog_layout_change_music_0".equals(tag)) {
          return new MusicDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_change_music is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTCOLORPICKER: {
        if ("layout/dialog_layout_color_picker_0".equals(tag)) {
          // Id 48 builds ColorPickerBinding5, one of four color picker classes in this mapper; the
          // others are ColorPickerDialogBinding at 66, ColorPickerDialogBinding2 at 67 and
          // ColorPickerBinding at 90.
          return new ColorPickerBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_color_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTDELETERQ: {
        if ("layout/dialog_layout_delete_r_q_0".equals(tag)) {
          // Id 49 builds AlertDialogBindingImpl, whereas dialog_layout_exit_app at id 52 builds
          // DialogAlertBinding; the similar class names belong to different layouts in different
          // methods.
          return new AlertDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_delete_r_q is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTDOWNLOADFB: {
        if ("layout/dialog_layout_download_fb_0".equals(tag)) {
          // Last case in this switch. A case added below it must carry an id no higher than 50, or
          // getDataBinder will never route that id to this method.
          return new ExitDialogBinding(component, view);
        }
        // A tag that fails the test for dialog_layout_download_fb ends here rather than at the
        // null below, because every case ends in a return or a throw.
        throw new IllegalArgumentException("The tag for dialog_layout_download_fb is invalid. Received: " + tag);
      }
    }
    // getDataBinder never reaches this line, because each id from 1 to 50 has a case above; it
    // ends the method only for an id the switch does not list, which can only come from a direct
    // call.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 100, those for which (id - 1) / 50 = 1. Its cases
   * follow the same return-or-throw pattern as the first method, so no case falls through.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch receives only ids 51 to 100 from getDataBinder; a smaller id passed here by a
    // direct call would match no case and return null.
    switch(internalId) {
      // Full path for R.layout.dialog_layout_edit_music: the table yields 51, (51 - 1) / 50 = 1
      // selects this method, and this is the first case its switch checks.
      case  LAYOUT_DIALOGLAYOUTEDITMUSIC: {
        if ("layout/dialog_layout_edit_music_0".equals(tag)) {
          return new AudioTrimDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_edit_music is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTEXITAPP: {
        if ("layout/dialog_layout_exit_app_0".equals(tag)) {
          // Id 52, dialog_layout_exit_app, builds DialogAlertBinding; the tag must name
          // dialog_layout_exit_app, not dialog_exit_screen, which is id 42 in the first method.
          return new DialogAlertBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_exit_app is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTEXITITERSTITIAL: {
        if ("layout/dialog_layout_exit_iterstitial_0".equals(tag)) {
          // Id 53: (53 - 1) / 50 = 1. The tag spelling must match the resource name exactly as it
          // stands, dialog_layout_exit_iterstitial, for equals to succeed.
          return new LoadingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_exit_iterstitial is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTFILTERS: {
        if ("layout/dialog_layout_filters_0".equals(tag)) {
          return new FilterImagesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_filters is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTFONTFAMILY: {
        if ("layout/dialog_layout_font_family_0".equals(tag)) {
          // Id 55 builds FontTypeBindingImpl; id 69 in this method builds FontTypeListBinding and
          // id 143 in the third method builds FontTypeItemBinding, three separate classes for
          // three separate layouts.
          return new FontTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_font_family is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTFONTROTATION: {
        if ("layout/dialog_layout_font_rotation_0".equals(tag)) {
          // dialog_layout_font_rotation at 56 and dialog_layout_wm_rotate at 71 sit in the same
          // method but build different classes, each accepting only its own tag.
          return new FrameRotationDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_font_rotation is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTFONTSHADOW: {
        if ("layout/dialog_layout_font_shadow_0".equals(tag)) {
          // Id 57 builds TabDialogBinding, while dialog_layout_wm_shadow at id 72 builds
          // CloseDialogTabsBinding; neither case accepts the other's tag.
          return new TabDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_font_shadow is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTFONTSTROKE: {
        if ("layout/dialog_layout_font_stroke_0".equals(tag)) {
          return new DialogLayoutFontStrokeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_font_stroke is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTFONTSTYLES: {
        if ("layout/dialog_layout_font_styles_0".equals(tag)) {
          return new TextStyleToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_font_styles is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTIMAGEPICK: {
        if ("layout/dialog_layout_image_pick_0".equals(tag)) {
          return new ImageSourceDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_image_pick is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTPREMIUM: {
        if ("layout/dialog_layout_premium_0".equals(tag)) {
          // Id 61 builds ConfirmDialogBinding, the third class of that stem after
          // ConfirmDialogBinding2 at id 37 and ConfirmDialogBindingImpl at id 42 in the first
          // method.
          return new ConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_premium is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTPREVIEWCQ: {
        if ("layout/dialog_layout_preview_cq_0".equals(tag)) {
          return new QuoteOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_preview_cq is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTQUOTETINT: {
        if ("layout/dialog_layout_quote_tint_0".equals(tag)) {
          // Worked route for dialog_layout_quote_tint: 63 - 1 = 62, and 62 / 50 = 1 in integer
          // division, so the call lands in this method and jumps to this case.
          return new QuoteTintDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_quote_tint is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTREMOVEWATERMARKASK: {
        if ("layout/dialog_layout_remove_water_mark_ask_0".equals(tag)) {
          return new RewardDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_remove_water_mark_ask is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTSORTBYLIST: {
        if ("layout/dialog_layout_sortby_list_0".equals(tag)) {
          return new SortOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_sortby_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTTEXTCOLORPICKER: {
        if ("layout/dialog_layout_text_color_picker_0".equals(tag)) {
          // Ids 66 and 67 are neighbors that build ColorPickerDialogBinding and
          // ColorPickerDialogBinding2; a tag from one of these layouts reaching the other's case
          // throws.
          return new ColorPickerDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_text_color_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTWMCOLOR: {
        if ("layout/dialog_layout_wm_color_0".equals(tag)) {
          return new ColorPickerDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_wm_color is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTWMFONTSTYLE: {
        if ("layout/dialog_layout_wm_font_style_0".equals(tag)) {
          return new TextStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_wm_font_style is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTWMFONTS: {
        if ("layout/dialog_layout_wm_fonts_0".equals(tag)) {
          return new FontTypeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_wm_fonts is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTWMOPACITY: {
        if ("layout/dialog_layout_wm_opacity_0".equals(tag)) {
          // Id 70: (70 - 1) / 50 = 1. A root tagged for id 70 but passed with another layout id in
          // this block is rejected by that other case, never bound here.
          return new WatermarkOpacityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_wm_opacity is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTWMROTATE: {
        if ("layout/dialog_layout_wm_rotate_0".equals(tag)) {
          return new DialogLayoutWmRotateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_wm_rotate is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTWMSHADOW: {
        if ("layout/dialog_layout_wm_shadow_0".equals(tag)) {
          return new CloseDialogTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_wm_shadow is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPREMIUMLISTSCREEN: {
        if ("layout/dialog_premium_list_screen_0".equals(tag)) {
          return new PremiumListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_premium_list_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRIVACYPLIOCY: {
        // The tag carries the resource name exactly as spelled, dialog_privacy_pliocy, so equals
        // matches only that spelling; renaming the resource changes the tag the root receives, and
        // this literal and the key in InnerLayoutIdLookup both have to follow.
        if ("layout/dialog_privacy_pliocy_0".equals(tag)) {
          return new PrivacyPolicyDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy_pliocy is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRATEUS: {
        if ("layout/dialog_rate_us_0".equals(tag)) {
          return new RateUsDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rate_us is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREMOVEADS: {
        if ("layout/dialog_remove_ads_0".equals(tag)) {
          // Id 76, dialog_remove_ads, builds InAppPremiumBinding, while dialog_in_app_restore at
          // id 43 builds RestoreDialogBinding in the first method.
          return new InAppPremiumBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_remove_ads is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSAVEQUOTE: {
        if ("layout/dialog_save_quote_0".equals(tag)) {
          return new SaveDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_save_quote is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSEARCHCATEGORY: {
        if ("layout/dialog_search_category_0".equals(tag)) {
          return new SearchTemplatesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_search_category is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUCCESSINAPP: {
        if ("layout/dialog_success_in_app_0".equals(tag)) {
          return new SuccessDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_success_in_app is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUCCESSREWARD: {
        if ("layout/dialog_success_reward_0".equals(tag)) {
          return new RewardEarnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_success_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTEXTPICKER: {
        if ("layout/dialog_text_picker_0".equals(tag)) {
          // Id 81 is the last dialog layout in the table; dialog layouts therefore occupy ids 33
          // to 81 and straddle the first two lookup methods.
          return new PickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_text_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORIES: {
        if ("layout/fragment_categories_0".equals(tag)) {
          // Id 82 opens the run of fragment layouts, which spans 82 to 98 and so lies wholly
          // inside this method.
          return new FragmentCategoriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLORPALATES: {
        if ("layout/fragment_color_palates_0".equals(tag)) {
          return new ColorPaletteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_color_palates is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEDQUOTES: {
        if ("layout/fragment_created_quotes_0".equals(tag)) {
          // fragment_created_quotes at id 84 is separate from activity_created_quotes at id 4;
          // each R.layout id has its own entry and its own case, even where the names overlap.
          return new FragmentCreatedQuotesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_created_quotes is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOWNLOADED: {
        if ("layout/fragment_downloaded_0".equals(tag)) {
          return new FragmentDownloadedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_downloaded is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFBAD: {
        if ("layout/fragment_fb_ad_0".equals(tag)) {
          // fragment_fb_ad at 86 and fragment_fb_ad_full at 87 build NativeAdBinding6 and
          // NativeAdBinding7. The other native ad classes, for ids 104, 144, 145, 146, 147 and
          // 150, are built in the third method.
          return new NativeAdBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fb_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFBADFULL: {
        if ("layout/fragment_fb_ad_full_0".equals(tag)) {
          return new NativeAdBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fb_ad_full is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFONTSHADOWTAB: {
        if ("layout/fragment_font_shadow_tab_0".equals(tag)) {
          return new ShadowSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_font_shadow_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOOGLEAD: {
        if ("layout/fragment_google_ad_0".equals(tag)) {
          return new FragmentGoogleAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_google_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGRADIENTPALATES: {
        if ("layout/fragment_gradient_palates_0".equals(tag)) {
          return new ColorPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gradient_palates is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIKEDQUOTES: {
        if ("layout/fragment_liked_quotes_0".equals(tag)) {
          // Id 91 builds QuotesBinding, while QuotesBinding2 is built at id 24 for the plain tag
          // of activity_todays_quote.
          return new QuotesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_liked_quotes is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEW: {
        if ("layout/fragment_new_0".equals(tag)) {
          return new StatusListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREMIUMCATEGORY: {
        if ("layout/fragment_premium_category_0".equals(tag)) {
          return new FabLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_premium_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUOTES: {
        if ("layout/fragment_quotes_0".equals(tag)) {
          // Id 94, fragment_quotes, is the second-block example used in getDataBinder: (94 - 1) /
          // 50 = 1. Its class is the counterpart of FragmentQuotesBinding at id 18.
          return new FragmentQuotesBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quotes is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHADOWCOLOR: {
        if ("layout/fragment_shadow_color_0".equals(tag)) {
          return new HuePickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shadow_color is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTAREDPREMIUM: {
        if ("layout/fragment_stared_premium_0".equals(tag)) {
          // Id 96: (96 - 1) / 50 = 1, one of the five highest ids this method serves.
          return new FragmentStaredPremiumBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stared_premium is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSEDPREMIUM: {
        if ("layout/fragment_used_premium_0".equals(tag)) {
          return new UsedPremiumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_used_premium is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWMFONTSHADOWTAB: {
        if ("layout/fragment_wm_font_shadow_tab_0".equals(tag)) {
          return new ShadowEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wm_font_shadow_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERLAYOUTQUOTESCAT: {
        if ("layout/header_layout_quotes_cat_0".equals(tag)) {
          // header_layout_quotes_cat at 99 and header_layout_video_cat at 100 are the last two ids
          // of this block; (99 - 1) / 50 and (100 - 1) / 50 both give 1.
          return new CategoryListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for header_layout_quotes_cat is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERLAYOUTVIDEOCAT: {
        if ("layout/header_layout_video_cat_0".equals(tag)) {
          return new PaymentMethodBindingImpl(component, view);
        }
        // Last case this switch holds. A layout given an id of 100 or below but no case here would
        // fall to the null after the switch.
        throw new IllegalArgumentException("The tag for header_layout_video_cat is invalid. Received: " + tag);
      }
    }
    // Not reached from getDataBinder while every id from 51 to 100 keeps a case above.
    return null;
  }

  /**
   * Builds the binding for internal ids 101 to 150, the block with quotient 2. Every row_layout_
   * layout in the table has its case in this method.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // getDataBinder sends only ids 101 to 150 here, and every one of them has a case below.
    switch(internalId) {
      // Full path for R.layout.item_main_story_detail: the table yields 101, (101 - 1) / 50 = 2
      // selects this method, and this is its first case.
      case  LAYOUT_ITEMMAINSTORYDETAIL: {
        if ("layout/item_main_story_detail_0".equals(tag)) {
          return new MainItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_story_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCONNECTIONPROBLEM: {
        if ("layout/layout_connection_problem_0".equals(tag)) {
          // layout_connection_problem at 102 builds ConnectionErrorBinding and layout_no_internet
          // at 108 builds ConnectionErrorBinding2; both cases are in this method and each accepts
          // only its own tag.
          return new ConnectionErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_connection_problem is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEXPORTVIDEO: {
        if ("layout/layout_export_video_0".equals(tag)) {
          // Id 103: (103 - 1) / 50 = 2.
          return new ProgressDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_export_video is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNATIVEADQUOTE: {
        if ("layout/layout_native_ad_quote_0".equals(tag)) {
          return new NativeAdBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_native_ad_quote is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNATIVEFB: {
        if ("layout/layout_native_fb_0".equals(tag)) {
          // layout_native_fb at 105 builds FacebookNativeAdBinding and layout_native_fb_download
          // at 106 builds FacebookNativeAdBindingImpl; each class is constructed here only for its
          // own layout.
          return new FacebookNativeAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_native_fb is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNATIVEFBDOWNLOAD: {
        if ("layout/layout_native_fb_download_0".equals(tag)) {
          return new FacebookNativeAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_native_fb_download is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOFAVOURITEVIDEOS: {
        if ("layout/layout_no_favourite_videos_0".equals(tag)) {
          return new LayoutNoFavouriteVideosBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_favourite_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOINTERNET: {
        if ("layout/layout_no_internet_0".equals(tag)) {
          return new ConnectionErrorBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_internet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPREVIEWCONTROLS: {
        if ("layout/layout_preview_controls_0".equals(tag)) {
          return new LayoutPreviewControlsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_preview_controls is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRYAGAIN: {
        if ("layout/layout_try_again_0".equals(tag)) {
          // Id 110: (110 - 1) / 50 = 2, and the class built is an Impl constructed with the same
          // two arguments as the others.
          return new LayoutTryAgainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_try_again is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVIDEOLISTFBNATIVEAD: {
        if ("layout/layout_video_list_fb_native_ad_0".equals(tag)) {
          return new AdmobNativeAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_list_fb_native_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGALLERYNATIVEFB: {
        if ("layout/row_gallery_native_fb_0".equals(tag)) {
          // row_gallery_native_fb at 112 and row_gallery_native_google at 113 are consecutive ids
          // with separate classes and separate tags.
          return new AdLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_gallery_native_fb is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGALLERYNATIVEGOOGLE: {
        if ("layout/row_gallery_native_google_0".equals(tag)) {
          return new VideoThumbBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_gallery_native_google is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTCAT: {
        if ("layout/row_layout_cat_0".equals(tag)) {
          return new RowLayoutCatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_cat is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTCATEGORIES: {
        if ("layout/row_layout_categories_0".equals(tag)) {
          // The category rows at 115, 116 and 117 build CategoryItemBinding, CategoryItemBinding2
          // and CategoriesItemBinding; CategoryItemBinding3 belongs to id 132.
          return new CategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTCATEGORIESQUOTES: {
        if ("layout/row_layout_categories_quotes_0".equals(tag)) {
          return new CategoryItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_categories_quotes is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTCATEGORIESSMALL: {
        if ("layout/row_layout_categories_small_0".equals(tag)) {
          return new CategoriesItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_categories_small is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTCOLORPALATES: {
        if ("layout/row_layout_color_palates_0".equals(tag)) {
          return new ColorPaletteItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_color_palates is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTDOWNLOADEDIMAGESVIDEOS: {
        if ("layout/row_layout_downloaded_images_videos_0".equals(tag)) {
          // row_layout_downloaded_images_videos at 119, row_layout_downloaded_quotes at 120 and
          // row_layout_downloaded_videos at 121 each accept only their own tag, so a row inflated
          // from one cannot be bound under a neighbor's id.
          return new DownloadedVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_downloaded_images_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTDOWNLOADEDQUOTES: {
        if ("layout/row_layout_downloaded_quotes_0".equals(tag)) {
          return new RowLayoutDownloadedQuotesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_downloaded_quotes is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTDOWNLOADEDVIDEOS: {
        if ("layout/row_layout_downloaded_videos_0".equals(tag)) {
          return new DownloadedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_downloaded_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTFACEBOOKDOWNLOADER: {
        if ("layout/row_layout_facebook_downloader_0".equals(tag)) {
          return new DownloadedVideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_facebook_downloader is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTFILTERS: {
        if ("layout/row_layout_filters_0".equals(tag)) {
          return new ItemFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_filters is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTFONTTYPES: {
        if ("layout/row_layout_font_types_0".equals(tag)) {
          // Id 124 builds FontItemBinding; row_layout_wm_font_types at id 143, further down in
          // this method, builds FontTypeItemBinding.
          return new FontItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_font_types is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTGALLERYALBUMS: {
        if ("layout/row_layout_gallery_albums_0".equals(tag)) {
          // Id 125: (125 - 1) / 50 = 2, the middle of the third block.
          return new AlbumItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_gallery_albums is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTGALLERYIMAGES: {
        if ("layout/row_layout_gallery_images_0".equals(tag)) {
          return new ImageTimeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_gallery_images is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTGALLERYSELECTEDIMAGES: {
        if ("layout/row_layout_gallery_selected_images_0".equals(tag)) {
          return new RowLayoutGallerySelectedImagesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_gallery_selected_images is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTIMAGEGRID: {
        if ("layout/row_layout_image_grid_0".equals(tag)) {
          // Worked route for row_layout_image_grid: 128 - 1 = 127, and 127 / 50 = 2, so this
          // method.
          return new QuoteListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_image_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTIMAGELIST: {
        if ("layout/row_layout_image_list_0".equals(tag)) {
          return new VideoPickItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_image_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTIMAGELISTQUOTES: {
        if ("layout/row_layout_image_list_quotes_0".equals(tag)) {
          return new StatusItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_image_list_quotes is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTNEWIMAGESVIDEOS: {
        if ("layout/row_layout_new_images_videos_0".equals(tag)) {
          // Id 131 builds NewThumbItemBindingImpl, while NewThumbItemBinding is built for id 152
          // in internalGetViewDataBinding3.
          return new NewThumbItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_new_images_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTPREMIUMCATEGORY: {
        if ("layout/row_layout_premium_category_0".equals(tag)) {
          // Id 132 builds CategoryItemBinding3, the last of the three CategoryItemBinding classes;
          // the other two serve ids 115 and 116.
          return new CategoryItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_premium_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTQUOTES: {
        if ("layout/row_layout_quotes_0".equals(tag)) {
          return new QuoteItemAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_quotes is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTQUOTESLIST: {
        if ("layout/row_layout_quotes_list_0".equals(tag)) {
          return new QuotesListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_quotes_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTSAMPLEBACKGOUND: {
        if ("layout/row_layout_sample_backgound_0".equals(tag)) {
          return new SampleBackgroundBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_sample_backgound is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTSERCHTEMPLATES: {
        if ("layout/row_layout_serch_templates_0".equals(tag)) {
          return new SearchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_serch_templates is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTSONGLIST: {
        if ("layout/row_layout_song_list_0".equals(tag)) {
          // Id 137, row_layout_song_list, is the third-block example used in getDataBinder: (137 -
          // 1) / 50 = 2. The activity_song_list layout at id 23 builds MusicPickerBinding in the
          // first method.
          return new SongItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_song_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTTEXTPICKER: {
        if ("layout/row_layout_text_picker_0".equals(tag)) {
          return new NameInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_text_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTTRENDINGSEARCH: {
        if ("layout/row_layout_trending_search_0".equals(tag)) {
          // Id 139: (139 - 1) / 50 = 2.
          return new TrendingSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_trending_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTVIDEOLIST: {
        if ("layout/row_layout_video_list_0".equals(tag)) {
          return new VideoThumbItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_video_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTVIDEOLISTAD: {
        if ("layout/row_layout_video_list_ad_0".equals(tag)) {
          return new RowLayoutVideoListAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_video_list_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTVIDEOSLIDER: {
        if ("layout/row_layout_video_slider_0".equals(tag)) {
          // Id 142 builds VideoPlayerBinding2, the counterpart of VideoPlayerBinding3 at id 44.
          return new VideoPlayerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_video_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTWMFONTTYPES: {
        if ("layout/row_layout_wm_font_types_0".equals(tag)) {
          return new FontTypeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_wm_font_types is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWQUOTEGRIDNATIVEAD: {
        if ("layout/row_quote_grid_native_ad_0".equals(tag)) {
          // The grid and list native ad rows at 144 to 147 each get a distinct class, and none of
          // them shares a class with the fragment ad layouts at 86 and 87.
          return new NativeAdVideoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_quote_grid_native_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWQUOTEGRIDNATIVEFB: {
        if ("layout/row_quote_grid_native_fb_0".equals(tag)) {
          return new NativeAdBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for row_quote_grid_native_fb is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWQUOTELISTNATIVEFB: {
        if ("layout/row_quote_list_native_fb_0".equals(tag)) {
          return new NativeAdItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_quote_list_native_fb is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWQUOTELISTNATIVEGOOGLE: {
        if ("layout/row_quote_list_native_google_0".equals(tag)) {
          return new NativeAdBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_quote_list_native_google is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWQUOTEOFTHEDAY: {
        if ("layout/row_quote_of_the_day_0".equals(tag)) {
          // Id 148: (148 - 1) / 50 = 2, two ids before the end of this block.
          return new QuoteItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_quote_of_the_day is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSTATUSDOWNLOADER: {
        if ("layout/row_statusdownloader_0".equals(tag)) {
          return new StoryProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_statusdownloader is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWVIDEOLISTNATIVEAD: {
        if ("layout/row_video_list_native_ad_0".equals(tag)) {
          // Id 150 is the final case here, since (150 - 1) / 50 = 2; id 151 already goes to the
          // next method.
          return new NativeAdItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_video_list_native_ad is invalid. Received: " + tag);
      }
    }
    // Not reached from getDataBinder while each id from 101 to 150 keeps its case.
    return null;
  }

  /**
   * Builds the binding for internal ids 151 to 168. This block is not full. Ids 169 to 200 would
   * also route here because of the divide by 50, so a new constant in that range needs its case
   * added in this method.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The 18 cases below cover ids 151 to 168 in order, the remainder after three full blocks of
    // 50.
    switch(internalId) {
      // Full path for R.layout.row_whatsapp_status_saver: the table yields 151, (151 - 1) / 50 =
      // 3, and this first case checks the tag.
      case  LAYOUT_ROWWHATSAPPSTATUSSAVER: {
        if ("layout/row_whatsapp_status_saver_0".equals(tag)) {
          return new StatusDownloaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_whatsapp_status_saver is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWWHATSAPPSTATUS: {
        if ("layout/row_whatsappstatus_0".equals(tag)) {
          // Id 152 builds NewThumbItemBinding, while NewThumbItemBindingImpl is built for id 131
          // in the third method.
          return new NewThumbItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_whatsappstatus is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARCREATEQUOTE: {
        if ("layout/toolbar_create_quote_0".equals(tag)) {
          // Id 153, toolbar_create_quote, builds WatermarkToolbarBinding; the toolbar layouts at
          // 154 to 156 build classes with different stems.
          return new WatermarkToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_create_quote is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARLAYOUTQUOTE: {
        if ("layout/toolbar_layout_quote_0".equals(tag)) {
          // ToolbarBinding2, ToolbarBinding3 and ToolbarBinding5 serve ids 154, 155 and 156; the
          // digits in the class names are not derived from the ids.
          return new ToolbarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_layout_quote is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARMAIN: {
        if ("layout/toolbar_main_0".equals(tag)) {
          return new ToolbarBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_main is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARMAINNEWAPP: {
        if ("layout/toolbar_main_new_app_0".equals(tag)) {
          return new ToolbarBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_main_new_app is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARSAMPLEQUOTES: {
        if ("layout/toolbar_sample_quotes_0".equals(tag)) {
          // Id 157 is the getDataBinder example with quotient 3: (157 - 1) / 50 = 3.
          return new SampleQuotesCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_sample_quotes is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSTASTORYALL: {
        if ("layout/activity_insta_story_all_0".equals(tag)) {
          // Id 158 opens the entries that follow the toolbar layouts in the table. Each of them
          // needs both its put in the static block and its case here to be bound.
          return new ActivityInstaStoryAllBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_insta_story_all is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOMENTS: {
        if ("layout/activity_moments_0".equals(tag)) {
          return new ActivityMomentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_moments is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYTMCASH: {
        if ("layout/activity_paytm_cash_0".equals(tag)) {
          return new PaytmCashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_paytm_cash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYTMSUCCESS: {
        if ("layout/activity_paytm_success_0".equals(tag)) {
          return new PaytmSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_paytm_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYTMWINNERLIST: {
        if ("layout/activity_paytm_winner_list_0".equals(tag)) {
          return new PaytmWinnerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_paytm_winner_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYFBVIDEO: {
        if ("layout/activity_play_fb_video_0".equals(tag)) {
          // activity_play_fb_video, activity_play_my_video and activity_play_video take ids 163 to
          // 165 with three separate tags; a root from one of them bound under another's id throws.
          return new ActivityPlayFbVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_fb_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYMYVIDEO: {
        if ("layout/activity_play_my_video_0".equals(tag)) {
          return new ActivityPlayMyVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_my_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYVIDEO: {
        if ("layout/activity_play_video_0".equals(tag)) {
          return new ActivityPlayVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREVIEW: {
        if ("layout/activity_preview_0".equals(tag)) {
          // Id 166: (166 - 1) / 50 = 3.
          return new ActivityPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTORYHIGHLIGHT: {
        if ("layout/activity_story_highlight_0".equals(tag)) {
          return new ActivityStoryHighlightBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_story_highlight is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWINNER: {
        if ("layout/activity_winner_0".equals(tag)) {
          // Id 168 is the last case and the largest id in the table: (168 - 1) / 50 = 3.
          return new WinnerBinding(component, view);
        }
        // For activity_winner a wrong tag throws here; like every other case, this one never falls
        // through to the null below.
        throw new IllegalArgumentException("The tag for activity_winner is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in this method. Today the table holds nothing above 168,
    // so getDataBinder does not reach this line.
    return null;
  }

  /**
   * Called with the R.layout id of the layout the view was inflated from. Returns null for a
   * layout outside this mapper's table, throws for a known layout whose root has no tag or the
   * wrong tag, and otherwise returns a freshly built binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For R.layout.dialog_layout_edit_music the table yields 51; an id that was never put above,
    // such as one from another module's R class, yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a key that was never put, so 0 means the layout does not
    // belong to this mapper. That is why the internal ids start at 1. Every value stored in the
    // table is between 1 and 168, so a positive result is always one of the constants declared
    // above.
    if(localizedLayoutId > 0) {
      // Only the root view's own tag is read in this method. The read happens after the id check,
      // so an unknown layout returns null without the view being touched.
      final Object tag = view.getTag();
      // Without this check a null tag would still fail, but inside its case, as an
      // IllegalArgumentException ending in "Received: null"; here it fails first, before any
      // routing.
      if(tag == null) {
        // RuntimeException is thrown here rather than the IllegalArgumentException used by the
        // cases, so a missing tag and a wrong tag surface as different exception types.
        throw new RuntimeException("view must have a tag");
      }
      // Layout ids are handled in groups of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        // The quotient picks the method that holds the case for this id. It uses integer division
        // on (localizedLayoutId - 1). Ids 1 to 50 give 0, 51 to 100 give 1, 101 to 150 give 2, and
        // 151 to 168 give 3. For example, 50 gives 49 / 50 = 0, 51 gives 50 / 50 = 1, and 157
        // gives 156 / 50 = 3. Subtracting one keeps each block's last id (50, 100, 150) with the
        // rest of its block. Without it, 50 would go to the second method, which has no case for
        // it, and the call would return null instead of a binding.
        case  0: {
            // Example: R.layout.activity_search maps to 22, (22 - 1) / 50 = 0, and
            // internalGetViewDataBinding0 builds the binding when the tag is
            // "layout/activity_search_0".
            return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
          }
        case  1: {
            // Example: R.layout.fragment_quotes maps to 94, and (94 - 1) / 50 = 1 selects this
            // branch.
            return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
          }
        case  2: {
            // Example: R.layout.row_layout_song_list maps to 137, and (137 - 1) / 50 = 2 selects
            // this branch.
            return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
          }
        // There is no default branch, so a quotient of 4 or more would fall through to the null
        // below. With ids capped at 168, the highest quotient is 3.
        case  3: {
            // Example: R.layout.activity_winner maps to 168, and (168 - 1) / 50 = 3 is the largest
            // quotient the table can produce.
            return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
          }
      }
    }
    // Reached for a layout id that is not in the table; the caller receives null and no exception
    // is raised.
    return null;
  }

  /**
   * Takes several root views for one layout id, but reads only the tag of the first one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the views[0] read below cannot fail
    // with an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table lookup as the single-view method; 0 again means the layout is not in this
    // mapper's table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; the remaining views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag throws here, with the same message as the
        // single-view method.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, including a known layout whose first view is
    // tagged; this method builds no binding and routes to none of the lookup methods.
    return null;
  }

  /**
   * Returns the list of other mappers that this one names as dependencies.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name,
    // DataBinderMapperImpl, as this one. A new instance is created on each call, and this method
    // keeps no reference to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Answers with the R.layout id whose root view carries the given tag, or 0 for a tag this mapper
   * does not know.
   */
  @Override
  public int getLayoutId(String tag) {
    // The guard returns before InnerLayoutIdLookup is touched, so a null tag never triggers that
    // class's initialization. A null lookup would also give 0, because no null key is ever put.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys initializes InnerLayoutIdLookup and runs its static block, so the
    // 169 puts happen on the first call with a non-null tag, not when this mapper loads; the JVM
    // runs that initialization once, even across threads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing tag gives null, mapped to 0, and a found one is unboxed. Android resource ids are
    // never 0, so 0 cannot be confused with a real layout. Example:
    // "layout-v24/activity_todays_quote_0" and "layout/activity_todays_quote_0" both return
    // R.layout.activity_todays_quote.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * No layout of this module declares a variable, so there are no BR ids to name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every localId, whatever its value.
    return null;
  }

  /**
   * Holds the reverse table from tag string to R.layout id. As a separate static nested class it
   * is initialized only when getLayoutId first reads sKeys, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 169 is one more than the 168 layouts, because activity_todays_quote contributes two
     * tag keys. The keys are the same strings the cases in the lookup methods compare against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(169);

    static {
      // Each key must match, character for character, the string the corresponding case accepts; a
      // difference in one place makes getLayoutId and getDataBinder disagree about that layout.
      sKeys.put("layout/activity_app_status_0", R.layout.activity_app_status);
      sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      sKeys.put("layout/activity_create_quote_0", R.layout.activity_create_quote);
      sKeys.put("layout/activity_created_quotes_0", R.layout.activity_created_quotes);
      sKeys.put("layout/activity_crop_image_0", R.layout.activity_crop_image);
      sKeys.put("layout/activity_dashboard_sd_0", R.layout.activity_dashboard_sd);
      sKeys.put("layout/activity_edit_quote_text_0", R.layout.activity_edit_quote_text);
      sKeys.put("layout/activity_faqs_0", R.layout.activity_faqs);
      sKeys.put("layout/activity_favourite_video_list_0", R.layout.activity_favourite_video_list);
      sKeys.put("layout/activity_gallery_album_0", R.layout.activity_gallery_album);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_more_tools_0", R.layout.activity_more_tools);
      sKeys.put("layout/activity_my_video_0", R.layout.activity_my_video);
      sKeys.put("layout/activity_news_0", R.layout.activity_news);
      sKeys.put("layout/activity_news_detail_0", R.layout.activity_news_detail);
      sKeys.put("layout/activity_premium_category_0", R.layout.activity_premium_category);
      sKeys.put("layout/activity_quotes_categories_0", R.layout.activity_quotes_categories);
      sKeys.put("layout/activity_quotes_list_0", R.layout.activity_quotes_list);
      sKeys.put("layout/activity_quotes_main_0", R.layout.activity_quotes_main);
      sKeys.put("layout/activity_recent_quotes_0", R.layout.activity_recent_quotes);
      sKeys.put("layout/activity_sample_quotes_0", R.layout.activity_sample_quotes);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_song_list_0", R.layout.activity_song_list);
      // Both variant tags map to the same layout id, so this table is many-to-one: from the result
      // a caller learns which layout was inflated, but not which variant.
      sKeys.put("layout-v24/activity_todays_quote_0", R.layout.activity_todays_quote);
      sKeys.put("layout/activity_todays_quote_0", R.layout.activity_todays_quote);
      sKeys.put("layout/activity_video_list_by_cat_0", R.layout.activity_video_list_by_cat);
      sKeys.put("layout/activity_video_making_0", R.layout.activity_video_making);
      sKeys.put("layout/activity_video_preview_0", R.layout.activity_video_preview);
      sKeys.put("layout/activity_video_slider_0", R.layout.activity_video_slider);
      sKeys.put("layout/app_bar_home_0", R.layout.app_bar_home);
      sKeys.put("layout/app_bar_layout_quote_0", R.layout.app_bar_layout_quote);
      sKeys.put("layout/custom_tab_textview_0", R.layout.custom_tab_textview);
      sKeys.put("layout/custom_tab_view_0", R.layout.custom_tab_view);
      sKeys.put("layout/dialog_close_screen_0", R.layout.dialog_close_screen);
      sKeys.put("layout/dialog_crop_background_0", R.layout.dialog_crop_background);
      sKeys.put("layout/dialog_crop_premium_image_0", R.layout.dialog_crop_premium_image);
      sKeys.put("layout/dialog_custom_date_picker_0", R.layout.dialog_custom_date_picker);
      sKeys.put("layout/dialog_delete_file_quote_0", R.layout.dialog_delete_file_quote);
      sKeys.put("layout/dialog_download_file_0", R.layout.dialog_download_file);
      sKeys.put("layout/dialog_download_file1_0", R.layout.dialog_download_file1);
      sKeys.put("layout/dialog_download_story_0", R.layout.dialog_download_story);
      sKeys.put("layout/dialog_edit_watermark_0", R.layout.dialog_edit_watermark);
      sKeys.put("layout/dialog_exit_screen_0", R.layout.dialog_exit_screen);
      sKeys.put("layout/dialog_in_app_restore_0", R.layout.dialog_in_app_restore);
      sKeys.put("layout/dialog_insta_crop_video_0", R.layout.dialog_insta_crop_video);
      sKeys.put("layout/dialog_layout_back_press_c_q_0", R.layout.dialog_layout_back_press_c_q);
      sKeys.put("layout/dialog_layout_back_watermark_0", R.layout.dialog_layout_back_watermark);
      sKeys.put("layout/dialog_layout_change_music_0", R.layout.dialog_layout_change_music);
      sKeys.put("layout/dialog_layout_color_picker_0", R.layout.dialog_layout_color_picker);
      sKeys.put("layout/dialog_layout_delete_r_q_0", R.layout.dialog_layout_delete_r_q);
      sKeys.put("layout/dialog_layout_download_fb_0", R.layout.dialog_layout_download_fb);
      sKeys.put("layout/dialog_layout_edit_music_0", R.layout.dialog_layout_edit_music);
      sKeys.put("layout/dialog_layout_exit_app_0", R.layout.dialog_layout_exit_app);
      sKeys.put("layout/dialog_layout_exit_iterstitial_0", R.layout.dialog_layout_exit_iterstitial);
      sKeys.put("layout/dialog_layout_filters_0", R.layout.dialog_layout_filters);
      sKeys.put("layout/dialog_layout_font_family_0", R.layout.dialog_layout_font_family);
      sKeys.put("layout/dialog_layout_font_rotation_0", R.layout.dialog_layout_font_rotation);
      sKeys.put("layout/dialog_layout_font_shadow_0", R.layout.dialog_layout_font_shadow);
      sKeys.put("layout/dialog_layout_font_stroke_0", R.layout.dialog_layout_font_stroke);
      sKeys.put("layout/dialog_layout_font_styles_0", R.layout.dialog_layout_font_styles);
      sKeys.put("layout/dialog_layout_image_pick_0", R.layout.dialog_layout_image_pick);
      sKeys.put("layout/dialog_layout_premium_0", R.layout.dialog_layout_premium);
      sKeys.put("layout/dialog_layout_preview_cq_0", R.layout.dialog_layout_preview_cq);
      sKeys.put("layout/dialog_layout_quote_tint_0", R.layout.dialog_layout_quote_tint);
      sKeys.put("layout/dialog_layout_remove_water_mark_ask_0", R.layout.dialog_layout_remove_water_mark_ask);
      sKeys.put("layout/dialog_layout_sortby_list_0", R.layout.dialog_layout_sortby_list);
      sKeys.put("layout/dialog_layout_text_color_picker_0", R.layout.dialog_layout_text_color_picker);
      sKeys.put("layout/dialog_layout_wm_color_0", R.layout.dialog_layout_wm_color);
      sKeys.put("layout/dialog_layout_wm_font_style_0", R.layout.dialog_layout_wm_font_style);
      sKeys.put("layout/dialog_layout_wm_fonts_0", R.layout.dialog_layout_wm_fonts);
      sKeys.put("layout/dialog_layout_wm_opacity_0", R.layout.dialog_layout_wm_opacity);
      sKeys.put("layout/dialog_layout_wm_rotate_0", R.layout.dialog_layout_wm_rotate);
      sKeys.put("layout/dialog_layout_wm_shadow_0", R.layout.dialog_layout_wm_shadow);
      sKeys.put("layout/dialog_premium_list_screen_0", R.layout.dialog_premium_list_screen);
      sKeys.put("layout/dialog_privacy_pliocy_0", R.layout.dialog_privacy_pliocy);
      sKeys.put("layout/dialog_rate_us_0", R.layout.dialog_rate_us);
      sKeys.put("layout/dialog_remove_ads_0", R.layout.dialog_remove_ads);
      sKeys.put("layout/dialog_save_quote_0", R.layout.dialog_save_quote);
      sKeys.put("layout/dialog_search_category_0", R.layout.dialog_search_category);
      sKeys.put("layout/dialog_success_in_app_0", R.layout.dialog_success_in_app);
      sKeys.put("layout/dialog_success_reward_0", R.layout.dialog_success_reward);
      sKeys.put("layout/dialog_text_picker_0", R.layout.dialog_text_picker);
      sKeys.put("layout/fragment_categories_0", R.layout.fragment_categories);
      sKeys.put("layout/fragment_color_palates_0", R.layout.fragment_color_palates);
      sKeys.put("layout/fragment_created_quotes_0", R.layout.fragment_created_quotes);
      sKeys.put("layout/fragment_downloaded_0", R.layout.fragment_downloaded);
      sKeys.put("layout/fragment_fb_ad_0", R.layout.fragment_fb_ad);
      sKeys.put("layout/fragment_fb_ad_full_0", R.layout.fragment_fb_ad_full);
      sKeys.put("layout/fragment_font_shadow_tab_0", R.layout.fragment_font_shadow_tab);
      sKeys.put("layout/fragment_google_ad_0", R.layout.fragment_google_ad);
      sKeys.put("layout/fragment_gradient_palates_0", R.layout.fragment_gradient_palates);
      sKeys.put("layout/fragment_liked_quotes_0", R.layout.fragment_liked_quotes);
      sKeys.put("layout/fragment_new_0", R.layout.fragment_new);
      sKeys.put("layout/fragment_premium_category_0", R.layout.fragment_premium_category);
      sKeys.put("layout/fragment_quotes_0", R.layout.fragment_quotes);
      sKeys.put("layout/fragment_shadow_color_0", R.layout.fragment_shadow_color);
      sKeys.put("layout/fragment_stared_premium_0", R.layout.fragment_stared_premium);
      sKeys.put("layout/fragment_used_premium_0", R.layout.fragment_used_premium);
      sKeys.put("layout/fragment_wm_font_shadow_tab_0", R.layout.fragment_wm_font_shadow_tab);
      sKeys.put("layout/header_layout_quotes_cat_0", R.layout.header_layout_quotes_cat);
      sKeys.put("layout/header_layout_video_cat_0", R.layout.header_layout_video_cat);
      sKeys.put("layout/item_main_story_detail_0", R.layout.item_main_story_detail);
      sKeys.put("layout/layout_connection_problem_0", R.layout.layout_connection_problem);
      sKeys.put("layout/layout_export_video_0", R.layout.layout_export_video);
      sKeys.put("layout/layout_native_ad_quote_0", R.layout.layout_native_ad_quote);
      sKeys.put("layout/layout_native_fb_0", R.layout.layout_native_fb);
      sKeys.put("layout/layout_native_fb_download_0", R.layout.layout_native_fb_download);
      sKeys.put("layout/layout_no_favourite_videos_0", R.layout.layout_no_favourite_videos);
      sKeys.put("layout/layout_no_internet_0", R.layout.layout_no_internet);
      sKeys.put("layout/layout_preview_controls_0", R.layout.layout_preview_controls);
      sKeys.put("layout/layout_try_again_0", R.layout.layout_try_again);
      sKeys.put("layout/layout_video_list_fb_native_ad_0", R.layout.layout_video_list_fb_native_ad);
      sKeys.put("layout/row_gallery_native_fb_0", R.layout.row_gallery_native_fb);
      sKeys.put("layout/row_gallery_native_google_0", R.layout.row_gallery_native_google);
      sKeys.put("layout/row_layout_cat_0", R.layout.row_layout_cat);
      sKeys.put("layout/row_layout_categories_0", R.layout.row_layout_categories);
      sKeys.put("layout/row_layout_categories_quotes_0", R.layout.row_layout_categories_quotes);
      sKeys.put("layout/row_layout_categories_small_0", R.layout.row_layout_categories_small);
      sKeys.put("layout/row_layout_color_palates_0", R.layout.row_layout_color_palates);
      sKeys.put("layout/row_layout_downloaded_images_videos_0", R.layout.row_layout_downloaded_images_videos);
      sKeys.put("layout/row_layout_downloaded_quotes_0", R.layout.row_layout_downloaded_quotes);
      sKeys.put("layout/row_layout_downloaded_videos_0", R.layout.row_layout_downloaded_videos);
      sKeys.put("layout/row_layout_facebook_downloader_0", R.layout.row_layout_facebook_downloader);
      sKeys.put("layout/row_layout_filters_0", R.layout.row_layout_filters);
      sKeys.put("layout/row_layout_font_types_0", R.layout.row_layout_font_types);
      sKeys.put("layout/row_layout_gallery_albums_0", R.layout.row_layout_gallery_albums);
      sKeys.put("layout/row_layout_gallery_images_0", R.layout.row_layout_gallery_images);
      sKeys.put("layout/row_layout_gallery_selected_images_0", R.layout.row_layout_gallery_selected_images);
      sKeys.put("layout/row_layout_image_grid_0", R.layout.row_layout_image_grid);
      sKeys.put("layout/row_layout_image_list_0", R.layout.row_layout_image_list);
      sKeys.put("layout/row_layout_image_list_quotes_0", R.layout.row_layout_image_list_quotes);
      sKeys.put("layout/row_layout_new_images_videos_0", R.layout.row_layout_new_images_videos);
      sKeys.put("layout/row_layout_premium_category_0", R.layout.row_layout_premium_category);
      sKeys.put("layout/row_layout_quotes_0", R.layout.row_layout_quotes);
      sKeys.put("layout/row_layout_quotes_list_0", R.layout.row_layout_quotes_list);
      sKeys.put("layout/row_layout_sample_backgound_0", R.layout.row_layout_sample_backgound);
      sKeys.put("layout/row_layout_serch_templates_0", R.layout.row_layout_serch_templates);
      sKeys.put("layout/row_layout_song_list_0", R.layout.row_layout_song_list);
      sKeys.put("layout/row_layout_text_picker_0", R.layout.row_layout_text_picker);
      sKeys.put("layout/row_layout_trending_search_0", R.layout.row_layout_trending_search);
      sKeys.put("layout/row_layout_video_list_0", R.layout.row_layout_video_list);
      sKeys.put("layout/row_layout_video_list_ad_0", R.layout.row_layout_video_list_ad);
      sKeys.put("layout/row_layout_video_slider_0", R.layout.row_layout_video_slider);
      sKeys.put("layout/row_layout_wm_font_types_0", R.layout.row_layout_wm_font_types);
      sKeys.put("layout/row_quote_grid_native_ad_0", R.layout.row_quote_grid_native_ad);
      sKeys.put("layout/row_quote_grid_native_fb_0", R.layout.row_quote_grid_native_fb);
      sKeys.put("layout/row_quote_list_native_fb_0", R.layout.row_quote_list_native_fb);
      sKeys.put("layout/row_quote_list_native_google_0", R.layout.row_quote_list_native_google);
      sKeys.put("layout/row_quote_of_the_day_0", R.layout.row_quote_of_the_day);
      sKeys.put("layout/row_statusdownloader_0", R.layout.row_statusdownloader);
      sKeys.put("layout/row_video_list_native_ad_0", R.layout.row_video_list_native_ad);
      sKeys.put("layout/row_whatsapp_status_saver_0", R.layout.row_whatsapp_status_saver);
      sKeys.put("layout/row_whatsappstatus_0", R.layout.row_whatsappstatus);
      sKeys.put("layout/toolbar_create_quote_0", R.layout.toolbar_create_quote);
      sKeys.put("layout/toolbar_layout_quote_0", R.layout.toolbar_layout_quote);
      sKeys.put("layout/toolbar_main_0", R.layout.toolbar_main);
      sKeys.put("layout/toolbar_main_new_app_0", R.layout.toolbar_main_new_app);
      sKeys.put("layout/toolbar_sample_quotes_0", R.layout.toolbar_sample_quotes);
      sKeys.put("layout/activity_insta_story_all_0", R.layout.activity_insta_story_all);
      sKeys.put("layout/activity_moments_0", R.layout.activity_moments);
      sKeys.put("layout/activity_paytm_cash_0", R.layout.activity_paytm_cash);
      sKeys.put("layout/activity_paytm_success_0", R.layout.activity_paytm_success);
      sKeys.put("layout/activity_paytm_winner_list_0", R.layout.activity_paytm_winner_list);
      sKeys.put("layout/activity_play_fb_video_0", R.layout.activity_play_fb_video);
      sKeys.put("layout/activity_play_my_video_0", R.layout.activity_play_my_video);
      sKeys.put("layout/activity_play_video_0", R.layout.activity_play_video);
      sKeys.put("layout/activity_preview_0", R.layout.activity_preview);
      sKeys.put("layout/activity_story_highlight_0", R.layout.activity_story_highlight);
      // Last of the 169 puts. Order does not matter in a HashMap, but a repeated key would replace
      // the earlier value and leave one tag fewer than the capacity assumes.
      sKeys.put("layout/activity_winner_0", R.layout.activity_winner);
    }
  }
}
