/*
 * Holds today's glucose readings and event counts for the home screen as LiveData that network
 * calls fill. netGetGlu fetches the day's readings through HomeLoader, turns the average array
 * into GluModel items and records the stats in plain fields. If that call fails, it loads today's
 * rows from DBTool on a worker thread instead. netGetEventNum uses its own Retrofit interface on
 * the io scheduler and stores three counts on the main thread. getMax, getMin and getHealthyModel
 * are set just before the list updates, so read them after it changes.
 */
package com.telnolia.hihealthy.home.vm;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telnolia.hihealthy.DB.DBTool;
import com.telnolia.hihealthy.DB.GluModel;
import com.telnolia.hihealthy.home.m.HealthyModel;
import com.telnolia.hihealthy.net.RetrofitServiceManager;
import com.telnolia.hihealthy.tools.Tools;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.http.GET;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HomeVM extends ViewModel {
	MutableLiveData<List<GluModel>> _gluData = new MutableLiveData<List<GluModel>>();
	MutableLiveData<int[]> _eventNum = new MutableLiveData<int[]>();
	HomeLoader _homeLoader = new HomeLoader();

	HealthyModel _healthyModel;

	String _max;
	String _min;

	/**
	 * Seeds an empty list on first access, so a caller reading getValue sees an empty list instead
	 * of null.
	 */
	public MutableLiveData<List<GluModel>> getGluData(){
		if (_gluData.getValue() == null) {
			_gluData.setValue(new ArrayList<GluModel>());
		}

		return _gluData;
	}

	public HealthyModel getHealthyModel() {
		return this._healthyModel;
	}
	public String getMax(){
		return _max;
	}
	public String getMin(){
		return _min;
	}

	/**
	 * Seeds zeros on first access; indexes 0, 1 and 2 later hold the counts under data keys 1, 2
	 * and 3.
	 */
	public MutableLiveData<int[]> getEventNum(){
		if (_eventNum.getValue() == null) {
			_eventNum.setValue(new int[]{0,0,0});
		}

		return _eventNum;
	}

	public void netGetGlu(){
		// Start and end dates are both today's date, so the request covers a single day.
		_homeLoader.getGluData("all", Tools.getDateStr(new Date(), "yyyy-MM-dd"), Tools.getDateStr(new Date(), "yyyy-MM-dd"))
				.subscribe(new Action1<HomeLoader.GluResponseBody>() {
					@Override
					public void call(HomeLoader.GluResponseBody responseBody) {
						List<GluModel> glus = new ArrayList<GluModel>();

						// Cleared first, so a missing or empty average array leaves max and min
						// null rather than holding earlier values.
						_max = null;
						_min = null;

						JsonObject data = responseBody.data;

						JsonArray averageArray = data.getAsJsonArray("average");
						if (averageArray != null && averageArray.size() > 0) {
							for (JsonElement element : averageArray){
								JsonObject object = (JsonObject) element;
								JsonArray values = object.getAsJsonArray("value");
								GluModel gluModel = new GluModel();
								// Each value entry is a pair: index 0 becomes the time and index 1
								// the reading, both read as strings.
								gluModel.time = values.get(0).getAsString();
								gluModel.value = values.get(1).getAsString();

								glus.add(gluModel);
							}

							_max = data.getAsJsonObject("stats").get("max").getAsString();
							_min = data.getAsJsonObject("stats").get("min").getAsString();

						}

						Gson gson = new Gson();
						// Parsed from stats even when the average array is empty, and assigned
						// before setValue so observers see the matching stats.
						_healthyModel = gson.fromJson(responseBody.data.get("stats"), HealthyModel.class);
						_gluData.setValue(glus);
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(final Throwable throwable) {
						final List<GluModel> gluModels = new ArrayList<>();
						// DBTool is read on a new thread, so the result is delivered with
						// postValue, which LiveData allows off the main thread.
						new Thread(new Runnable() {
							@Override
							public void run() {
								gluModels.addAll(DBTool.getDataToday());
								_gluData.postValue(gluModels);
							}
						}).start();
					}
				});
	}

	public void netGetEventNum(){
		RetrofitServiceManager.getInstance().create(HomeService.class)
				.getEventNum()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<JsonObject>() {
					@Override
					public void call(JsonObject jsonObject) {
						int[] nums = new int[]{0,0,0};

						nums[0] = jsonObject.getAsJsonObject("data").get("1").getAsInt();
						nums[1] = jsonObject.getAsJsonObject("data").get("2").getAsInt();
						nums[2] = jsonObject.getAsJsonObject("data").get("3").getAsInt();

						_eventNum.setValue(nums);
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						String message = throwable.getMessage();
						Log.e("netError", String.valueOf(message));
					}
				});
	}

	public interface HomeService{
		@GET("event/statistics")
		Observable<JsonObject> getEventNum();
	}
}
