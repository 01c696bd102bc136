/*
 * Loads the around-search category list off the UI thread and hands it back to the activity.
 * doInBackground reads the asset file "aroundcategory.txt" through the activity. onPostExecute
 * runs on the UI thread, parses the text into the activity and then sends empty message 0 to the
 * activity's handler.
 */
package com.autonavi.xmgd.phoneacompany;

import android.os.AsyncTask;

/**
 * <br>功能简述:异步加载周边分类配置文件
 */
class AroundCategoryLoadTask extends AsyncTask<String, Integer, String> {
    
    AroundCategoryLoadTask(AroundSearchActivity activity)
    {
        this.activity = activity;
    }

    /**
     * 
     * 加载周边分类配置文件
     * 
     * @param params
     *            未使用
     * @return 文件内容
     */
    protected String loadCategories(String... params) {
        // The asset name is fixed, so the params passed to execute have no effect on what is
        // loaded.
        return activity.readAssetFile("aroundcategory.txt");
    }

    /**
     * 
     * 加载成功以后的处理
     * 
     * @param result
     */
    protected void onCategoriesLoaded(String result) {
        // Parsing comes before the handler message, so whatever message 0 triggers sees the parsed
        // categories.
        activity.parseCategories(result);
        activity.handler.sendEmptyMessage(0);
    }

    @Override
    protected String doInBackground(String... params) {
        return loadCategories(params);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(String result) {
        onCategoriesLoaded(result);
    }

    @Override
    protected void onPreExecute() {
    }

    final AroundSearchActivity activity;
}
