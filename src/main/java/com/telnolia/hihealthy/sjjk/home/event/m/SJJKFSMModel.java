package com.telnolia.hihealthy.sjjk.home.event.m;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A food, medicine or sport catalogue entry (R.array.food_list / medicine_list / sport_list),
 * handed back as the "model" extra. Foods carry their nutrients per 100 g as text:
 * carbohydrate, protein and fat in grams, calorie in kcal; other entries leave them "".
 */
public class SJJKFSMModel implements Parcelable {
    private String title;
    private String carbohydrate;
    private String protein;
    private String fat;
    private String calorie;

    public SJJKFSMModel(String title, String carbohydrate, String protein, String fat, String calorie) {
        this.title = title;
        this.carbohydrate = carbohydrate;
        this.protein = protein;
        this.fat = fat;
        this.calorie = calorie;
    }

    protected SJJKFSMModel(Parcel in) {
        title = in.readString();
        carbohydrate = in.readString();
        protein = in.readString();
        fat = in.readString();
        calorie = in.readString();
    }

    public static final Creator<SJJKFSMModel> CREATOR = new Creator<SJJKFSMModel>() {
        @Override
        public SJJKFSMModel createFromParcel(Parcel in) {
            return new SJJKFSMModel(in);
        }

        @Override
        public SJJKFSMModel[] newArray(int size) {
            return new SJJKFSMModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(carbohydrate);
        dest.writeString(protein);
        dest.writeString(fat);
        dest.writeString(calorie);
    }

    public String getTitle() {
        return title;
    }

    public String getCarbohydrate() {
        return carbohydrate;
    }

    public String getProtein() {
        return protein;
    }

    public String getFat() {
        return fat;
    }

    public String getCalorie() {
        return calorie;
    }
}
