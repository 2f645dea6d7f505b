/*
 * Builds a Retrofit service from the shared RetrofitServiceManager once per loader and exposes its
 * two GET calls as observables passed through the inherited observe. The glucose call queries
 * sensor/timelimit with a sensor value and start and end dates, and the event call queries
 * event/statistics. Both response bodies keep the stat code and leave data as a raw JsonObject for
 * the caller to read.
 */
package com.telnolia.hihealthy.home.vm;

import com.telnolia.hihealthy.net.ObjectLoader;
import com.telnolia.hihealthy.net.RetrofitServiceManager;
import com.google.gson.JsonObject;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class HomeLoader extends ObjectLoader {

	HomeService _homeService;

	public HomeLoader(){
		_homeService =
				RetrofitServiceManager.getInstance().create(HomeService.class);
	}

	public Observable<GluResponseBody> getGluData(String sensor_num, String startdate, String enddate){
		// The map returns each body unchanged, so callers receive exactly what Gson parsed.
		return observe(_homeService.getGlu(sensor_num, startdate, enddate)
						.map(new Func1<GluResponseBody, GluResponseBody>() {
							@Override
							public GluResponseBody call(GluResponseBody responseBody) {
								return responseBody;
							}
						})
		);
	}

	public Observable<EventNumResponseBody> getEventNum(){
		return observe(_homeService.getEventNum()
				.map(new Func1<EventNumResponseBody, EventNumResponseBody>() {
					@Override
					public EventNumResponseBody call(EventNumResponseBody responseBody) {
						return responseBody;
					}
				}));
	}


	public interface HomeService{
		@GET("sensor/timelimit")
		Observable<GluResponseBody> getGlu(@Query("sensor_num") String sensor_num,
				@Query("startdate") String startdate,
				@Query("enddate") String enddate);

		@GET("event/statistics")
		Observable<EventNumResponseBody> getEventNum();
	}


	public class GluResponseBody{
		public int stat;
		public JsonObject data;
	}

	public class EventNumResponseBody{
		public int stat;

		public JsonObject data;
	}

}
