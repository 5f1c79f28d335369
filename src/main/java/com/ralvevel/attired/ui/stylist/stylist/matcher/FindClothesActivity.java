/*
 * Lets the user find clothing items for a collocation question, either by typing a keyword or by
 * picking a category from one of five header tabs. onCreate stores the question's id, type and
 * profile strings from the intent, builds the title bar, list and menus, then searches the default
 * category. searchItems remembers the last keyword and category and posts them with the current
 * pageNo; load-more repeats that search one page later, and replies go to TaoItemResponseCallback.
 * selectedHeader records which tab's menu is open, and showItemDetail opens an item's page through
 * the trade service.
 */
package com.ralvevel.attired.ui.stylist.stylist.matcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.trade.TradeService;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.page.ItemDetailPage;
import com.alibaba.sdk.android.webview.UiSettings;
import com.c.a.n;
import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.list2.MenuAdapter;
import com.ralvevel.attired.adapter.matcher.TaoItemAdapter;
import com.ralvevel.attired.bean.adapter.MenuResponse;
import com.ralvevel.attired.bean.matcher.TaoItemList;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.views.EditText;
import com.ralvevel.attired.views.MenuView;
import com.ralvevel.attired.views.TitleBarView;
import com.ralvevel.attired.views.plaview.PAListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查找衣服
 * 
 */
public class FindClothesActivity extends BaseActivity implements View.OnClickListener, PAListView.PAListViewListener {

    PAListView                          clothesList;
    private EditText searchInput;
    private ImageView                   searchButton;
    MenuView<MenuResponse> menuView;
    TaoItemAdapter clothesAdapter;

    String                              selectedItemUrl;

    private LinearLayout                headerLayout1;
    private LinearLayout                headerLayout2;
    private LinearLayout                headerLayout3;
    private LinearLayout                headerLayout4;
    private LinearLayout                headerLayout5;
    private ImageView                   headerArrow1;
    private ImageView                   headerArrow2;
    private ImageView                   headerArrow3;
    private ImageView                   headerArrow4;
    private ImageView                   headerArrow5;

    private n<String>   request;
    private MenuAdapter menuAdapter;
    /**
     * taoItems is the list handed to clothesAdapter; searchResults is read here only by
     * onLoadMore, to decide whether another page exists.
     */
    public List<TaoItemList> taoItems = new ArrayList<TaoItemList>();
    public List<TaoItemList> searchResults = new ArrayList<TaoItemList>();

    /**
     * pageNo is the number sent as page_no; pageSize 20 is both the page_size sent and the size of
     * a full page in onLoadMore.
     */
    int pageNo = 1;
    private int pageSize = 20;

    /**
     * 0 when no menu is open, otherwise 1 to 5 for topCategories, bottomCategories,
     * dressCategories, outerwearCategories and specialCategories.
     */
    int selectedHeader = 0;
    /**
     * Only the adapter's starting list, and it stays empty; each tab tap swaps in its own category
     * list through notifyDataSetChanged.
     */
    private List<MenuResponse> menuItemsLevel1 = new ArrayList<MenuResponse>();
    List<MenuResponse> topCategories = new ArrayList<MenuResponse>();
    List<MenuResponse> bottomCategories = new ArrayList<MenuResponse>();
    List<MenuResponse> dressCategories = new ArrayList<MenuResponse>();
    List<MenuResponse> outerwearCategories = new ArrayList<MenuResponse>();
    List<MenuResponse> specialCategories = new ArrayList<MenuResponse>();

    /**
     * Copied from the starting intent; id and type fall back to 0, and the string extras are null
     * when absent.
     */
    int itemId;
    int itemType;
    String faceColor;
    String shape;
    String defect;
    String style;
    String info;
    String gender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findclothes);
        Intent intent = getIntent();
        if (intent != null) {
            itemId = intent.getIntExtra("id", 0);
            itemType = intent.getIntExtra("type", 0);
            faceColor = intent.getStringExtra("facecolor");
            shape = intent.getStringExtra("shape");
            defect = intent.getStringExtra("defect");
            style = intent.getStringExtra("style");
            info = intent.getStringExtra("info");
            gender = intent.getStringExtra("gender");
        }
        initViews();
        // First search: empty keyword, default category and progress shown; pageNo is still 1 from
        // its initializer.
        searchItems("", defaultCategoryId, true);

    }

    private void initViews() {
        // Title bar, list and category data are set up before the search box, menu and headers are
        // looked up and wired.
        initTitleBar();
        initClothesList();
        initMenuData();

        searchInput = (EditText) findViewById(R.id.et_search);
        searchButton = (ImageView) findViewById(R.id.btn_search);
        menuView = (MenuView<MenuResponse>) findViewById(R.id.menuView);
        this.headerLayout1 = (LinearLayout) findViewById(R.id.item_menu_header_1);
        this.headerLayout2 = (LinearLayout) findViewById(R.id.item_menu_header_2);
        this.headerLayout3 = (LinearLayout) findViewById(R.id.item_menu_header_3);
        this.headerLayout4 = (LinearLayout) findViewById(R.id.item_menu_header_4);
        this.headerLayout5 = (LinearLayout) findViewById(R.id.item_menu_header_5);
        this.headerArrow1 = (ImageView) findViewById(R.id.iv_menu_header_1);
        this.headerArrow2 = (ImageView) findViewById(R.id.iv_menu_header_2);
        this.headerArrow3 = (ImageView) findViewById(R.id.iv_menu_header_3);
        this.headerArrow4 = (ImageView) findViewById(R.id.iv_menu_header_4);
        this.headerArrow5 = (ImageView) findViewById(R.id.iv_menu_header_5);

        // The left pane starts on the empty menuItemsLevel1, so nothing is listed until a header
        // tap supplies a category list.
        menuAdapter = new MenuAdapter(mContext, menuItemsLevel1, R.layout.adapter_menu_item, 1, false);
        menuView.setRightListViewType(1);
        menuView.setLeftAdapter(menuAdapter);
        headerLayout1.setOnClickListener(this);
        headerLayout2.setOnClickListener(this);
        headerLayout3.setOnClickListener(this);
        headerLayout4.setOnClickListener(this);
        headerLayout5.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        // Menu item taps go to a MenuItemClickListener that holds this activity.
        menuView.setItemClickListener(new MenuItemClickListener(this));
    }

    private void initMenuData() {
        // Each entry holds a selected flag, a label and the category id sent as cats. Only this
        // first entry starts selected, and its id equals defaultCategoryId, the category searched
        // on open and on refresh.
        topCategories.add(new MenuResponse(true, "毛衣", 162103));
        topCategories.add(new MenuResponse(false, "毛针织衫", 50000697));
        topCategories.add(new MenuResponse(false, "卫衣/绒衫", 50008898));
        topCategories.add(new MenuResponse(false, "马夹", 50013196));
        topCategories.add(new MenuResponse(false, "衬衫", 162104));
        topCategories.add(new MenuResponse(false, "T恤", 50000671));
        topCategories.add(new MenuResponse(false, "背心吊带", 121412004));
        topCategories.add(new MenuResponse(false, "抹胸", 121434004));
        topCategories.add(new MenuResponse(false, "蕾丝衫/雪纺衫", 162116));
        bottomCategories.add(new MenuResponse(false, "裤子", 1622));
        bottomCategories.add(new MenuResponse(false, "牛仔裤", 162205));
        dressCategories.add(new MenuResponse(false, "半身裙", 1623));
        dressCategories.add(new MenuResponse(false, "连衣裙", 50010850));
        outerwearCategories.add(new MenuResponse(false, "羽绒服", 50008899));
        outerwearCategories.add(new MenuResponse(false, "棉衣/棉服", 50008900));
        outerwearCategories.add(new MenuResponse(false, "毛呢外套", 50013194));
        outerwearCategories.add(new MenuResponse(false, "风衣", 50008901));
        outerwearCategories.add(new MenuResponse(false, "皮衣", 50008904));
        outerwearCategories.add(new MenuResponse(false, "皮草", 50008905));
        outerwearCategories.add(new MenuResponse(false, "短外套", 50011277));
        outerwearCategories.add(new MenuResponse(false, "西装", 50008897));
        specialCategories.add(new MenuResponse(false, "大码女装", 1629));
        specialCategories.add(new MenuResponse(false, "套装/学生校服/工作制服", 1624));
        specialCategories.add(new MenuResponse(false, "唐装/民族服装/舞台服装", 50008906));
        specialCategories.add(new MenuResponse(false, "婚纱/旗袍/礼服", 50011404));
        specialCategories.add(new MenuResponse(false, "中老年女装", 50000852));

    }

    /**
     * selectedPosition is reset to -1 on refresh; menuIndex is the entry whose selection
     * resetSelector clears.
     */
    int selectedPosition = -1;
    int menuLevel = 0;
    int menuIndex = 0;

    final void resetSelector() {
        // Header 0 uses the top list, where the preselected entry lives. Because hideMenu sets
        // selectedHeader to 0, calling this after hideMenu clears topCategories at menuIndex
        // rather than the list that was open.
        if (selectedHeader == 1 || selectedHeader == 0) {
            topCategories.get(menuIndex).setSelector(false);
        }
        // menuIndex must be valid for the current header's list: bottomCategories has two entries,
        // so only 0 or 1 work while selectedHeader is 2, and a larger index makes get throw
        // IndexOutOfBoundsException.
        if (selectedHeader == 2) {
            bottomCategories.get(menuIndex).setSelector(false);
        }
        if (selectedHeader == 3) {
            dressCategories.get(menuIndex).setSelector(false);
        }
        if (selectedHeader == 4) {
            outerwearCategories.get(menuIndex).setSelector(false);
        }
        if (selectedHeader == 5) {
            specialCategories.get(menuIndex).setSelector(false);
        }
    }

    private int selectedIndex;
    private void initClothesList() {
        clothesList = (PAListView) findViewById(R.id.palv_clothes);
        clothesAdapter = new TaoItemAdapter(mContext, taoItems, R.layout.activity_findclothes_item);
        clothesList.setAdapter(clothesAdapter);
        clothesList.setPullLoadEnable(true);
        // Pull-to-refresh and load-more report to this activity through onRefresh and onLoadMore.
        clothesList.setPullRefreshEnable(true);
        clothesList.setXListViewListener(this);
        selectedIndex = 0;
        // Item taps go to ItemSelectListener, which is given this activity.
        clothesList.setOnItemClickListener(new ItemSelectListener(this));
    }

    private void initTitleBar() {
        TitleBarView titleBar = (TitleBarView) findViewById(R.id.titleBarView);
        titleBar.setLeftBarType(2);
        titleBar.setRightBarType(2);
        titleBar.setLeftImage(R.drawable.back_icon);
        titleBar.setRightText("下一步");
        titleBar.setTitle("查找衣服");
        titleBar.setOnTitleBarClickListener(new TitleBarClickListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_search:
                String searchWord = searchInput.getText().toString();
                // Blank input only shows a toast, and no request is sent.
                if (StringUtils.isBlank(searchWord)) {
                    Toast.makeText(mContext, "请输入关键字", Toast.LENGTH_SHORT).show();
                } else {
                    // A keyword search always restarts at page 1 and sends category 0 along with
                    // the keyword.
                    pageNo = 1;
                    searchItems(searchWord, 0, true);
                }
                break;
            // Each header acts as a toggle. Tapping the open tab closes the menu. Tapping another
            // tab restores all arrows, hides this tab's arrow, records it in selectedHeader and
            // swaps its category list into the menu.
            case R.id.item_menu_header_1:
                if (selectedHeader == 1) {
                    hideMenu();
                } else {
                    resetHeaderArrows();
                    headerArrow1.setVisibility(View.INVISIBLE);
                    selectedHeader = 1;
                    menuView.setVisibility(View.VISIBLE);
                    menuAdapter.notifyDataSetChanged(topCategories);
                }
                break;
            case R.id.item_menu_header_2:
                if (selectedHeader == 2) {
                    hideMenu();
                } else {
                    resetHeaderArrows();
                    headerArrow2.setVisibility(View.INVISIBLE);
                    selectedHeader = 2;
                    menuView.setVisibility(View.VISIBLE);
                    menuAdapter.notifyDataSetChanged(bottomCategories);
                }
                break;
            case R.id.item_menu_header_3:
                if (selectedHeader == 3) {
                    hideMenu();
                } else {
                    resetHeaderArrows();
                    headerArrow3.setVisibility(View.INVISIBLE);
                    selectedHeader = 3;
                    menuView.setVisibility(View.VISIBLE);
                    menuAdapter.notifyDataSetChanged(dressCategories);
                }
                break;
            case R.id.item_menu_header_4:
                if (selectedHeader == 4) {
                    hideMenu();
                } else {
                    resetHeaderArrows();
                    headerArrow4.setVisibility(View.INVISIBLE);
                    selectedHeader = 4;
                    menuView.setVisibility(View.VISIBLE);
                    menuAdapter.notifyDataSetChanged(outerwearCategories);
                }
                break;
            case R.id.item_menu_header_5:
                if (selectedHeader == 5) {
                    hideMenu();
                } else {
                    resetHeaderArrows();
                    headerArrow5.setVisibility(View.INVISIBLE);
                    selectedHeader = 5;
                    menuView.setVisibility(View.VISIBLE);
                    menuAdapter.notifyDataSetChanged(specialCategories);
                }
                break;

            default:
                break;
        }
    }

    /**
     * selectedHeader 0 means no menu is open, so the next header tap opens one.
     */
    final void hideMenu() {
        menuView.setVisibility(View.GONE);
        selectedHeader = 0;
        // Every arrow is restored, so no tab still looks open.
        resetHeaderArrows();
    }

    private void resetHeaderArrows() {
        headerArrow1.setVisibility(View.VISIBLE);
        headerArrow2.setVisibility(View.VISIBLE);
        headerArrow3.setVisibility(View.VISIBLE);
        headerArrow4.setVisibility(View.VISIBLE);
        headerArrow5.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // A refresh always drops any keyword and goes back to the default category on page 1; for
        // example, after a keyword search, pulling down lists defaultCategoryId items again.
        selectedPosition = -1;
        page = 1;
        pageNo = 1;
        searchItems("", defaultCategoryId, false);
    }

    int page = 1;
    int defaultCategoryId = 162103;
    String searchQuery = "";
    /**
     * Field initializers run in declaration order, so this reads 162103 only because
     * defaultCategoryId is declared above it; declared earlier, it would read 0.
     */
    int searchCategoryId = defaultCategoryId;

    @Override
    public void onLoadMore() {
        // Only a full last page (20 items) asks for more. page is set to 2 on every load-more,
        // while pageNo keeps counting. A load-more reuses the keyword and category of the last
        // search.
        if (searchResults.size() == pageSize) {
            page = 2;
            // Example: the first full load-more after a new search sends page_no 2 and the next
            // sends 3; page itself is never sent by searchItems.
            pageNo = pageNo + 1;
            searchItems(searchQuery, searchCategoryId, false);
        } else {
            stopListLoading();
        }
    }

    final void stopListLoading() {
        // Stops both the refresh and the load-more indicator, whichever one is running.
        clothesList.stopRefresh();
        clothesList.stopLoadMore();
    }

    /**
     * 
     * 搜索商品
     * 
     * @param key
     *            搜索关键字
     * @param catsid
     *            类目id
     */
    final void searchItems(String key, int catsid, boolean isLoading) {
        // Stored so onLoadMore can repeat this exact search for the next page.
        searchQuery = key;
        searchCategoryId = catsid;
        Map<String, String> params = new HashMap<String, String>();
        params.put("q", key);
        params.put("cats", catsid + "");
        // pageNo is read from the field, so callers set it first: 1 for a keyword search or
        // refresh, one more for load-more.
        params.put("page_no", pageNo + "");
        params.put("page_size", pageSize + "");
        // isLoading is true for the first load and keyword searches and false for pull gestures;
        // each call replaces request.
        request = RequestHelper.postRequest(mContext, Constant.SEARCH_TAOITEM, "search", isLoading, params,
                new TaoItemResponseCallback(this));
    }

    public void showItemDetail(String itemUrl) {
        // Builds an item page for itemUrl with one extra view-type parameter and shows it with
        // this activity as the context.
        TradeService tradeService = AlibabaSDK.getService(TradeService.class);
        Map<String, String> exParams = new HashMap<String, String>();
        exParams.put("itemDetailViewType", "taobaoH5");
        ItemDetailPage itemDetailPage = new ItemDetailPage(itemUrl, exParams);

        TaokeParams taokeParams = new TaokeParams();
        taokeParams.pid = "YOUR_TAOKE_PID";
        // The item URL is also passed as the unionId of the TaokeParams.
        taokeParams.unionId = itemUrl;
        // Uses default UiSettings, and the result goes to PayResultCallback, which holds this
        // activity.
        tradeService.show(itemDetailPage, taokeParams, this, new UiSettings(), new PayResultCallback(this));
    }

}
