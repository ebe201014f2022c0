/*
 * Turns two text assets into region lists for the UI. getProvinceList parses a line-based province
 * file, and getCityListByProvince scans a JSON city file for one province's entry. getAreaList and
 * getCityList wrap those readers in Observables that do the file work on the io scheduler and
 * deliver on the Android main thread, each emitting a single list and then completing. getAddress
 * has the same threading but emits the two read* strings joined by tabs.
 */
package com.mivilor.sharingan.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mivilor.sharingan.ui.commodity.bean.AreaBean;
import com.mivilor.sharingan.ui.commodity.bean.CityCode;
import com.norrerix.yijia.baselib.App;
import com.norrerix.yijia.baselib.utils.EmptyUtil;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import rx.Emitter;
import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.observables.AsyncOnSubscribe;
import rx.schedulers.Schedulers;

public class AreaUtil {
    /**
     * 省份名称，目前返回空字符串
     */
    private static String readProvince() {
        return "";
    }

    /**
     * 城市名称，目前返回空字符串
     */
    private static String readCity() {
        return "";
    }

    /**
     * 获取地址的code与value
     *
     * @param codePro  省份code
     * @param codeCity 城市code
     */
    public static Observable<String> getAddress(final String codePro, final String codeCity) {
        // The emitter sends exactly one string and then completes. With both readers returning
        // empty strings, the value is two tab characters. BUFFER keeps the value until the
        // subscriber requests it.
        return Observable.create(new Action1<Emitter<String>>() {
            @Override
            public void call(Emitter<String> tEmitter) {
                String pro = AreaUtil.readProvince();
                String city = AreaUtil.readCity();
                tEmitter.onNext(pro + "\t" + city + "\t");
                tEmitter.onCompleted();
            }
        }, Emitter.BackpressureMode.BUFFER).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取所有省份列表
     */
    public static Observable<ArrayList<AreaBean>> getAreaList() {
        // AsyncOnSubscribe's next hands the observer one inner Observable and then completes it,
        // so subscribers see a single list. The integer state is not used to page through data.
        return Observable.create(new AsyncOnSubscribe<Integer, ArrayList<AreaBean>>() {
            @Override
            protected Integer generateState() {
                return 0;
            }

            @Override
            protected Integer next(Integer state, long requested, final Observer<Observable<? extends ArrayList<AreaBean>>> observer) {
                ArrayList<AreaBean> areaList = AreaUtil.getProvinceList();
                observer.onNext(Observable.just(areaList));
                observer.onCompleted();
                return 0;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 根据省份id获取该省份下所的所有城市列表
     *
     * @param provinceCode 省份编码
     * @return 城市列表
     */

    public static Observable<ArrayList<CityCode.SubBean>> getCityList(final String provinceCode) {
        // This has the same single-emission shape as getAreaList. When no province matches,
        // getCityListByProvince returns null, and that null is what gets passed to
        // Observable.just.
        return Observable.create(new AsyncOnSubscribe<Integer, ArrayList<CityCode.SubBean>>() {
            @Override
            protected Integer generateState() {
                return null;
            }

            @Override
            protected Integer next(Integer state, long requested, Observer<Observable<? extends ArrayList<CityCode.SubBean>>> observer) {
                ArrayList<CityCode.SubBean> cityList = AreaUtil.getCityListByProvince(provinceCode);
                observer.onNext(Observable.just(cityList));
                observer.onCompleted();
                return null;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获得省份列表
     *
     * @return 省份列表
     */
    private static ArrayList<AreaBean> getProvinceList() {
        // The list is returned even when reading fails part way, so an IOException yields the
        // entries parsed up to that point, possibly none.
        ArrayList<AreaBean> areaList = new ArrayList<>();

        //读取assets中的省份文件
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStream = App.appContext.getAssets().open("yhj_province.txt");
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);

            //逐行读取
            String line = null;
            // The loop's only exit is a line that EmptyUtil.isEmpty accepts, so reading stops
            // there even if more lines follow. readLine returns null once the file is exhausted.
            while (true) {
                line = bufferedReader.readLine();
                if (EmptyUtil.isEmpty(line)) {
                    break;
                } else {
                    //开始处理每一行文字
                    String[] string = line.trim().split("-");
                    AreaBean areaBean = new AreaBean();
                    areaBean.setAreaCode(string[0].trim());
                    areaBean.setAreaName(string[1].trim());
                    areaList.add(areaBean);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing runs from the outermost wrapper inward. An IOException on one close skips
            // the remaining closes in this block.
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return areaList;
    }

    /**
     * 根据省份的code查询这个省份中所有市区
     *
     * @param provinceCode 省份的code
     * @return 该省份中的所有市区
     */
    private static ArrayList<CityCode.SubBean> getCityListByProvince(String provinceCode) {
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            //从assets文件夹中读取出城市数据
            inputStream = App.appContext.getAssets().open("yhj_city.txt");
            byteArrayOutputStream = new ByteArrayOutputStream();
            // The whole file is copied into memory in chunks of up to 1 MiB, because parsing works
            // on the complete text.
            byte[] buffer = new byte[1024 * 1024];
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, len);
            }
            //将城市数据转化为字符创
            String cityData = byteArrayOutputStream.toString();
            //将字符串转化为json数组
            JsonParser jsonParser = new JsonParser();
            // The toString above decodes the bytes with the platform default charset. The
            // top-level JSON must be an array, and each element is mapped to a CityCode whose code
            // is compared with provinceCode.
            JsonArray array = jsonParser.parse(cityData).getAsJsonArray();
            //解析数据
            Gson gson = new Gson();
            for (JsonElement element : array) {
                CityCode bean = gson.fromJson(element, CityCode.class);
                // The first element whose code equals provinceCode wins, and its sub list is
                // returned directly, so later duplicates are never reached. Both the no-match case
                // and an IOException fall through to return null.
                if (bean.getCode().equals(provinceCode)) {
                    return bean.getSub();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
