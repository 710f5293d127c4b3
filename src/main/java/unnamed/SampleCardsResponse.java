/*
 * Gson model for one page of sample cards: the "result" list, the "is_next_page" flag and the
 * "total_record" count, read and written through plain getters and setters.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SampleCardsResponse implements Serializable
{

	/**
	 * Gson leaves each field null when its key is missing from the JSON.
	 */
	@SerializedName("result")
	@Expose
	private ArrayList<JsonListObj> sampleCards = null;
	@SerializedName("is_next_page")
	@Expose
	private Boolean isNextPage;
	@SerializedName("total_record")
	@Expose
	private Integer totalRecord;

	public Boolean getIsNextPage() {
		return isNextPage;
	}

	public ArrayList<JsonListObj> getSampleCards() {
		return sampleCards;
	}

	public Integer getTotalRecord() {
		return totalRecord;
	}

	public void setIsNextPage(Boolean isNextPage) {
		this.isNextPage = isNextPage;
	}

	public void setSampleCards(ArrayList<JsonListObj> sampleCards) {
		this.sampleCards = sampleCards;
	}

	public void setTotalRecord(Integer totalRecord) {
		this.totalRecord = totalRecord;
	}

}
