/*
 * Pages through search results for a keyword. The search button resets the keyword, page count,
 * list and finished flag and loads the first page. Reaching the bottom of the list loads the next
 * page, and a tap opens the result's url in ProgressWebViewActivity. results and loadState are the
 * very objects given to ResultAdapter, so after each change notifyDataSetChanged redraws from
 * them.
 */
package com.zx.yangjiangjiancaipingtai2015122200003.library.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zx.yangjiangjiancaipingtai2015122200003.R;
import com.zx.yangjiangjiancaipingtai2015122200003.application.AppGlobal;
import com.zx.yangjiangjiancaipingtai2015122200003.base.common.ProgressWebViewActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.HttpUtil;
import unnamed.LoadMoreAdapter;
import unnamed.LoadState;
import unnamed.ToastUtil;

/**
 * 搜索：按关键字分页列出结果，滚到底加载下一页
 */
public class MoreSearchActivity extends Activity {
    private final List<JSONObject> results = new ArrayList<>();
    private final LoadState loadState = new LoadState();
    private ResultAdapter adapter;
    private String keyword;
    /**
     * Number of pages loaded so far for the current keyword; the next request asks for page + 1.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_search_activity);
        final EditText keywordEdit = findViewById(R.id.search_keyword);
        ListView listView = findViewById(R.id.search_list);
        adapter = new ResultAdapter(this, results, loadState);
        listView.setAdapter(adapter);
        findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = keywordEdit.getText().toString().trim();
                if (text.isEmpty()) {
                    ToastUtil.showToast(MoreSearchActivity.this, "请输入关键字");
                    return;
                }
                keyword = text;
                page = 0;
                results.clear();
                // Clearing finished lets scrolling fetch further pages again after an earlier
                // search ended or failed.
                loadState.finished = false;
                loadPage();
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            // Example: 20 rows with rows 12 to 19 visible gives 12 + 8 >= 20, so a page loads. The
            // flags keep it to one request at a time and none after the last page, and an empty
            // list never triggers a load.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // 滚到底时加载下一页
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && !loadState.isLoading() && !loadState.isFinished()) {
                    loadPage();
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MoreSearchActivity.this, ProgressWebViewActivity.class);
                intent.putExtra("url", results.get(position).optString("url"));
                startActivity(intent);
            }
        });
    }

    private void loadPage() {
        // Set before sending so the scroll check cannot start a second request while this one is
        // pending.
        loadState.loading = true;
        adapter.notifyDataSetChanged();
        // Uri.encode percent-encodes the keyword, so a space or Chinese characters reach the
        // server intact; for example, a b becomes a%20b.
        HttpUtil.request("act=search&keyword=" + Uri.encode(keyword) + "&page=" + (page + 1)
                + "&subsiteCode=" + AppGlobal.getInstance().subsiteCode, new HttpUtil.Callback() {
            @Override
            public void onResult(JSONObject json) {
                loadState.loading = false;
                if (json == null) {
                    // 失败后不再自动重试，重新搜索即可
                    loadState.finished = true;
                    ToastUtil.showToast(MoreSearchActivity.this, "网络请求失败");
                } else {
                    // Counted only on success: page 0 requests page=1, and after that page arrives
                    // the next scroll requests page=2.
                    page++;
                    JSONArray items = json.optJSONArray("items");
                    for (int i = 0; i < items.length(); i++) {
                        results.add(items.optJSONObject(i));
                    }
                    // A missing hasMore reads as false and ends paging.
                    loadState.finished = !json.optBoolean("hasMore");
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private static class ResultAdapter extends LoadMoreAdapter<JSONObject> {
        ResultAdapter(Context context, List<JSONObject> items, LoadState loadState) {
            super(context, items, loadState);
        }

        @Override
        public View getItemView(int position, View convertView, ViewGroup parent) {
            // The ListView hands back rows for reuse; a new one is inflated only when none is
            // passed in.
            if (convertView == null) {
                convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
            }
            ((TextView) convertView).setText(getItems().get(position).optString("title"));
            return convertView;
        }
    }
}
