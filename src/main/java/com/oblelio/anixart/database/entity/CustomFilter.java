/*
 * Room entity for the saved custom filter, Serializable so it can travel in screen state. Nullable
 * boxed fields can hold no choice, while primitives fall back to 0.
 */
package com.oblelio.anixart.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The filter behind the custom filter tab. The episode and duration fields are bucket numbers that
 * the tab turns into ranges.
 */
@Entity(tableName = "custom_filter")
public class CustomFilter implements Serializable {
    /**
     * The id is not generated, so the caller sets it; saving under the same id is what lets the
     * DAO's REPLACE overwrite the previous filter.
     */
    @PrimaryKey
    public long id;

    public Long selectedCategoryId;
    public Long selectedStatusId;
    public Integer selectedStartYear;
    public Integer selectedEndYear;
    @NonNull
    public String selectedStudio = "";
    @NonNull
    public String selectedSource = "";
    public int selectedEpisodes;
    public Integer selectedSort;
    @NonNull
    public String selectedCountry = "";
    public Integer selectedSeason;
    public int selectedEpisodeDuration;
    /**
     * Room cannot store List columns by itself, so these four lists need a type converter
     * registered with the database.
     */
    public List<String> selectedGenres = new ArrayList<>();
    public List<String> selectedProfileListExclusions = new ArrayList<>();
    public List<String> selectedTypes = new ArrayList<>();
    public List<String> selectedAgeRatings = new ArrayList<>();
    public boolean isGenresExcludeModeEnabled;
}
