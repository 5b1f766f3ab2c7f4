/*
 * Keeps the launcher's appearance choices in memory and in the "BackgroundConfig" preferences
 * file, serialized with Gson: tile backgrounds, wallpaper, focus background and focus-select name.
 * The constructor only rewrites an older wallpaper record, and the fields stay unset until
 * reload() reads each key. reload() falls back to resource-array or fixed drawable defaults,
 * re-resolves drawables by name and writes everything back. Each setter changes one field and
 * persists only its own key. Online backgrounds are fetched over HTTP and appended to the local
 * focus drawables before a listener is called.
 */
package app.launcher;

import android.content.Context;
import android.text.TextUtils;

import com.github.draralor.entity.ResEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.SharedPreferencesUtils;

import app.net.CachePolicy;
import app.net.HttpClient;

import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.resources.ArrayIds;

public class BackgroundConfigManager {
    private Gson gson;
    /**
     * Public default that reload() and setFocusSelectBg overwrite; it is stored as a bare string,
     * not JSON.
     */
    public String focusSelectBg = "bg_selector_white_focus";
    private HttpClient httpClient;
    private List<ResEntity> itemBackgrounds;
    private ResEntity wallpaper;
    private ResEntity focusBackground;
    private int selectIndex;
    private Context appContext;
    private static BackgroundConfigManager instance;
    /**
     * The first caller's context builds the single instance; contexts passed later are ignored.
     */
    public static BackgroundConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BackgroundConfigManager.class) {
                if (instance == null) {
                    instance = new BackgroundConfigManager(context);
                }
            }
        }
        return instance;
    }
    private SharedPreferencesUtils prefs;
    /**
     * getIdentifier returns 0 when no resource of that name and type exists in this package, which
     * becomes null here. Lists built from it can therefore hold null entries.
     */
    private ResEntity createDrawableEntity(String str , String type){
        int resId = appContext.getResources().getIdentifier(str, type, appContext.getPackageName());
        if(resId==0)return null;
        return new ResEntity(resId, str);
    }
    private ResEntity createUrlEntity(String str){
        return new ResEntity(str, 2);
    }
    private ResEntity createLocalEntity(String str){
        return  new ResEntity(str,3);
    }
    /**
     * Also public, so calling it directly makes a second instance outside getInstance. The list,
     * wallpaper and focus fields stay null until reload() is called.
     */
    public BackgroundConfigManager(Context context) {
        selectIndex = 0;
        appContext = context.getApplicationContext();
        prefs = new SharedPreferencesUtils(context, "BackgroundConfig");
        gson = new Gson();
        httpClient = new HttpClient(appContext);
        migrateWallpaperConfig();
    }


    /**
     * One entry per name in the array resource, in array order, with null where no drawable has
     * that name.
     */
    private List<ResEntity> getDefaultDrawables() {
        List<ResEntity> drawables = Collections.synchronizedList(new ArrayList<>());


        String[] array = appContext.getResources().getStringArray(ArrayIds.default_item_bg_ide);
        for (int i = 0; i < array.length; i++) {

            drawables.add(createDrawableEntity(array[i],"drawable"));

        }
        return drawables;
    }

    private List<ResEntity> getFocusDrawables(){
        List<ResEntity> drawables = Collections.synchronizedList(new ArrayList<>());


        String[] array = appContext.getResources().getStringArray(ArrayIds.focus_bg_ide);
        for (int i = 0; i < array.length; i++) {

            drawables.add(createDrawableEntity(array[i],"drawable"));

        }
        return drawables;
    }


    /**
     * Reads every key, choosing a default when a key is empty, and rebuilds entries from current
     * resources.
     */
    private void loadSavedConfig(){

        String json = prefs.getString("KEY_ITEM_BGS");
        if (TextUtils.isEmpty(json)) {
            itemBackgrounds = new ArrayList<>();
            itemBackgrounds.addAll(getDefaultDrawables());
        } else {
            itemBackgrounds = new ArrayList<>();
            // Only resName of each stored entry is used; the id is looked up again by name, so an
            // id saved by another build is not trusted.
            List<ResEntity> fromJson = gson.fromJson(json, new TypeToken<List<ResEntity>>() {
            }.getType());
            for (ResEntity entity : fromJson) {
                itemBackgrounds.add(createDrawableEntity(entity.resName,"drawable"));
            }
        }


        String wall = prefs.getString("KEY_WALLPAGER");
        if (TextUtils.isEmpty(wall)) {
            wallpaper = createDrawableEntity("bg_main_1","drawable");

        } else {
            ResEntity savedWallpaper = gson.fromJson(wall, ResEntity.class);
            // resFrom selects the rebuild path: 1 re-resolves a drawable name, 2 uses the URL and
            // 3 the local path, matching the tags given by createUrlEntity and createLocalEntity.
            // Any other value leaves wallpaper as it was before this call.
            if(savedWallpaper.resFrom == 1){

                wallpaper = createDrawableEntity(savedWallpaper.resName,"drawable");
            }else    if(savedWallpaper.resFrom  == 2){

                wallpaper = createUrlEntity(savedWallpaper.resUrl);
            }else    if(savedWallpaper.resFrom  == 3){
                wallpaper = createLocalEntity(savedWallpaper.path);

            }
        }


        String focus = prefs.getString("KEY_FOCUS_BG");
        if (TextUtils.isEmpty(focus)) {
            // Only the name is kept for the focus background; no resource id is looked up.
            focusBackground = new  ResEntity("bg_selector_white_focus");
        } else {
            ResEntity focusSel = gson.fromJson(focus, ResEntity.class);

            focusBackground = new ResEntity(focusSel.resName);
        }
        String selBg = prefs.getString("KEY_FOCUS_SELECT_BG");
        if (TextUtils.isEmpty(selBg)) {
            focusSelectBg = "bg_selector_white_focus";
        } else {
            focusSelectBg = selBg;
        }
        // Writing back stores the chosen defaults and re-resolved entries, so every key is set on
        // the next read.
        saveConfig();
    }

    public void reload() {
        loadSavedConfig();
    }

    /**
     * Converts a wallpaper record whose JSON lacks "resFrom" and uses the keys "a" to "e". Each
     * key is copied into the matching entity field, and the record is then dropped or re-saved in
     * Gson form. Malformed JSON is only printed and the record is left as it was.
     */
    private void migrateWallpaperConfig() {
        String wall = prefs.getString("KEY_WALLPAGER");
        if (!TextUtils.isEmpty(wall) && !wall.contains("resFrom")) {
            try {
                JSONObject jsonObject = new JSONObject(wall);
                ResEntity savedWallpaper = new ResEntity();
                savedWallpaper.resId = jsonObject.optInt("a");
                savedWallpaper.resName = jsonObject.optString("b");
                savedWallpaper.resUrl = jsonObject.optString("c");
                savedWallpaper.resFrom = jsonObject.optInt("d");
                savedWallpaper.resType = jsonObject.optInt("e",0);
                // A missing or zero "e" value removes the record, so reload() falls back to
                // "bg_main_1".
                if(savedWallpaper.resType == 0){
                    prefs.remove("KEY_WALLPAGER");
                }else {
                    Gson gson = new Gson();
                    prefs.put("KEY_WALLPAGER", gson.toJson(savedWallpaper));
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }

    private void saveConfig() {
        prefs.put("KEY_ITEM_BGS", gson.toJson(itemBackgrounds));
        prefs.put("KEY_WALLPAGER", gson.toJson(wallpaper));
        prefs.put("KEY_FOCUS_BG", gson.toJson(focusBackground));
        prefs.put("KEY_FOCUS_SELECT_BG", focusSelectBg);
    }

    public String getFocusBgName() {
        return focusBackground.resName;
    }

    public List<ResEntity> getItemBackgrounds() {
        return itemBackgrounds;
    }
    public List<ResEntity> getDefaultBackgrounds() {
        List<ResEntity> drawables = Collections.synchronizedList(new ArrayList<>());


        String[] array = appContext.getResources().getStringArray(ArrayIds.default_main_bgs);
        for (int i = 0; i < array.length; i++) {

            drawables.add(createDrawableEntity(array[i],"drawable"));

        }
        return drawables;
    }
    public String getFocusSelectBg() {
        return focusSelectBg;
    }
    public List<String> getStringOptions() {
        List<String> options = Collections.synchronizedList(new ArrayList<>());


        String[] array = appContext.getResources().getStringArray(ArrayIds.bg_select_menu);
        for (String  s: array) {

            options.add(s);
        }

        return options;
    }

    /**
     * Wraps the index around the list size: with 3 entries, i = 5 reads entry 2. The list must be
     * non-empty, because i % 0 throws ArithmeticException.
     */
    public int getResIdAt(int i) {
        return itemBackgrounds.get(i%itemBackgrounds.size()).resId;
    }


    public ResEntity getWallpaper() {
        return wallpaper;
    }


    public interface OnlineBackgroundListener {

        void onLoaded(List<ResEntity> urls);
    }
    /**
     * Unlike createDrawableEntity, a missing drawable gives -1 rather than 0.
     */
    public static int getDrawableId(Context ctx, String str  ) {
        int resId = ctx.getResources().getIdentifier(str, "drawable", ctx.getPackageName());
        if(resId ==0){
            resId = -1;
        }
        return  resId;
    }
    public List<ResEntity> fetchFocusDrawables(){
        return getFocusDrawables();
    }

    public void setFocusSelectBg(String bg) {
        focusSelectBg = bg;
        prefs.put("KEY_FOCUS_SELECT_BG", focusSelectBg);
    }
    /**
     * Removal drops the first entry equal to res under ResEntity's equality. Either way the whole
     * list is re-serialized under its key.
     */
    public void setItemBackground(ResEntity res ,  boolean isAdd) {

        if(isAdd){
            itemBackgrounds.add(res);
        }else {
            itemBackgrounds.remove(res);
        }
        prefs.put("KEY_ITEM_BGS", gson.toJson(itemBackgrounds));
    }

    public void setWallpaper(ResEntity res) {
        wallpaper = res;
        prefs.put("KEY_WALLPAGER", gson.toJson(wallpaper));
    }

    public void setFocusBg(String bg) {
        focusBackground = new ResEntity(bg);
        prefs.put("KEY_FOCUS_BG", gson.toJson(focusBackground));
    }

    /**
     * The response is cached with maxAge 60*60*24*30 = 2,592,000. The listener runs only when the
     * body is non-empty, valid JSON with a "data" array; on failure it is never called.
     */
    public void fetchOnlineBackgrounds(OnlineBackgroundListener listener) {
        String url = "https://backgrounds.example/backgroundConfig2.json";
        httpClient.getWithCache(url, CachePolicy.maxAge(60 * 60 * 24 * 30), new HttpClient.Callback() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    List<String> urls = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        urls.add(jsonArray.optString(i));
                    }
                    // Each call builds a new list, so appending URL entries leaves the stored
                    // configuration untouched. Example: 2 focus drawables and 3 URLs give 5
                    // entries, locals first.
                    List<ResEntity> entities = fetchFocusDrawables();
                    for(String url : urls){
                        entities.add(createUrlEntity(url));
                    }
                    listener.onLoaded(entities);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure() {

            }
        });

    }
}
