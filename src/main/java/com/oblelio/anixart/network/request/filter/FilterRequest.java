/*
 * Mutable bean holding the release filter settings, which Jackson serializes with snake-case keys,
 * so episodeDurationFrom becomes episode_duration_from. The scalar criteria have getter and setter
 * pairs. The four lists have getters only and start as empty ArrayLists, so callers fill them in
 * place through the list a getter returns. The class implements Serializable, and each of its
 * field types, ArrayList included, is serializable as well.
 */
package com.oblelio.anixart.network.request.filter;

import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The release filter: null fields are left out of the search; the lists narrow it further.
 */
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy.class)
public class FilterRequest implements Serializable {

    private Long categoryId;
    private Long statusId;
    /**
     * The year range is set one end at a time, so a filter can hold startYear 2010 with endYear
     * still null.
     */
    private Integer startYear;
    private Integer endYear;
    private String studio;
    private String source;
    private String country;
    private Integer season;
    /**
     * Episode count and duration ranges work the same way: each bound is a boxed Integer that may
     * stay null on its own.
     */
    private Integer episodesFrom;
    private Integer episodesTo;
    private Integer episodeDurationFrom;
    private Integer episodeDurationTo;
    /**
     * This is a primitive int, so unlike the boxed criteria above it cannot be null and is 0 until
     * set.
     */
    private int sort;
    /**
     * This primitive flag starts false, and because its getter has the is- prefix, Jackson names
     * it genres_exclude_mode_enabled.
     */
    private boolean genresExcludeModeEnabled;
    /**
     * No setter replaces these lists, so each instance stays the same ArrayList for the object's
     * lifetime.
     */
    private List<String> genres = new ArrayList<>();
    private List<Integer> profileListExclusions = new ArrayList<>();
    private List<Long> types = new ArrayList<>();
    private List<Integer> ageRatings = new ArrayList<>();

    public Long getCategoryId() { return categoryId; }
    public void setCategoryId(Long categoryId) { this.categoryId = categoryId; }
    public Long getStatusId() { return statusId; }
    public void setStatusId(Long statusId) { this.statusId = statusId; }
    public Integer getStartYear() { return startYear; }
    public void setStartYear(Integer startYear) { this.startYear = startYear; }
    public Integer getEndYear() { return endYear; }
    public void setEndYear(Integer endYear) { this.endYear = endYear; }
    public String getStudio() { return studio; }
    public void setStudio(String studio) { this.studio = studio; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public Integer getSeason() { return season; }
    public void setSeason(Integer season) { this.season = season; }
    public Integer getEpisodesFrom() { return episodesFrom; }
    public void setEpisodesFrom(Integer episodesFrom) { this.episodesFrom = episodesFrom; }
    public Integer getEpisodesTo() { return episodesTo; }
    public void setEpisodesTo(Integer episodesTo) { this.episodesTo = episodesTo; }
    public Integer getEpisodeDurationFrom() { return episodeDurationFrom; }
    public void setEpisodeDurationFrom(Integer episodeDurationFrom) { this.episodeDurationFrom = episodeDurationFrom; }
    public Integer getEpisodeDurationTo() { return episodeDurationTo; }
    public void setEpisodeDurationTo(Integer episodeDurationTo) { this.episodeDurationTo = episodeDurationTo; }
    public int getSort() { return sort; }
    public void setSort(int sort) { this.sort = sort; }
    public boolean isGenresExcludeModeEnabled() { return genresExcludeModeEnabled; }
    public void setGenresExcludeModeEnabled(boolean genresExcludeModeEnabled) { this.genresExcludeModeEnabled = genresExcludeModeEnabled; }
    public List<String> getGenres() { return genres; }
    public List<Integer> getProfileListExclusions() { return profileListExclusions; }
    public List<Long> getTypes() { return types; }
    public List<Integer> getAgeRatings() { return ageRatings; }
}
