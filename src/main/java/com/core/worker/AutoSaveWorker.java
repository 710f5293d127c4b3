package com.core.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import unnamed.CardDesign;
import unnamed.MultiPageCache;
import unnamed.ReEditCardDao;

/**
 * Background auto-save of the design being edited: writes the pages the editor last put in
 * MultiPageCache into the design store, updating the stored row (its re-edit id) or, when no row has
 * that id, inserting a new one, whose id then goes back into the cache so that the next save updates it.
 */
public class AutoSaveWorker extends Worker {

    public AutoSaveWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        MultiPageCache cache = MultiPageCache.getInstance();
        CardDesign design = cache.getMultiPageJsonList();
        if (design == null || design.getJsonListObjArrayList() == null || design.getJsonListObjArrayList().isEmpty()) {
            return Result.success();
        }
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeSpecialFloatingPointValues().create();
        ReEditCardDao dao = new ReEditCardDao(getApplicationContext());
        String json = gson.toJson(design);
        int id = cache.getReEditId();
        if (id != -1 && dao.getMultiPageData(id) != null) {
            dao.updateJsonData(id, json);
        } else {
            try {
                cache.setReEditId(Integer.parseInt(dao.insertJson(json)));
            } catch (NumberFormatException e) {
                return Result.retry();
            }
        }
        return Result.success();
    }
}
