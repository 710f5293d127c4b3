/*
 * Gson-mapped model of a server reply, with a top-level code, message and cause and a Data
 * payload. Data holds the category list, the sample cards, a total record count and a next-page
 * flag. Each Category carries two lists of JsonListObj along with image strings and integer flags.
 * Each field is tied to a JSON key through @SerializedName, and is marked @Expose for Gson
 * instances built to honour that annotation. Every class here implements Serializable, so a parsed
 * reply can go through Java serialization as long as its nested element types allow it.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ApiResponse
    implements Serializable
{
	/**
	 * Data is a non-static inner class, so each instance keeps a hidden reference to an
	 * ApiResponse. Creating one by hand needs an outer instance, as in response.new Data().
	 */
	public class Data
	    implements Serializable
	{
		/**
		 * The Java field name differs from the JSON key "category_list". Renaming the field leaves
		 * parsing unchanged, but editing the key string does not.
		 */
		@SerializedName("category_list")
        @Expose
        private ArrayList<Category> popularCategory;
        @SerializedName("sample_cards")
        @Expose
        private ArrayList<JsonListObj> sampleCategory;
        /**
         * This is a primitive, so it stays 0 when the reply has no "total_record" key.
         */
        @SerializedName("total_record")
        @Expose
        private int totalRecord;
        /**
         * This is a boxed Boolean and is null when "is_next_page" is absent. isNextPage() returns
         * it unchanged, so unboxing it in a condition throws NullPointerException on such a reply.
         */
        @SerializedName("is_next_page")
        @Expose
        private Boolean isNextPage;

		public ArrayList<Category> getPopularCategory()
		{
			return popularCategory;
		}

		public ArrayList<JsonListObj> getSampleCategory(){
			return sampleCategory;
		}

		public int getTotalRecord()
		{
			return totalRecord;
		}

		public Boolean isNextPage()
		{
			return isNextPage;
		}

		/**
		 * Takes a primitive and boxes it, so this setter never stores null.
		 */
		public void setNextPage(boolean isnextpage)
		{
			isNextPage = Boolean.valueOf(isnextpage);
		}

		public void setPopularCategory(ArrayList<Category> categories)
		{
			popularCategory = categories;
		}

		public void setSampleCategory(ArrayList<JsonListObj> categories)
		{
			sampleCategory = categories;
		}

		public void setTotalRecord(int totalRecord)
		{
			this.totalRecord = totalRecord;
		}
	}

	/**
	 * Unlike Data, this is a static nested class, so it needs no enclosing ApiResponse instance.
	 */
	public static class Category
	    implements Serializable
	{
		/**
		 * Both lists start null and stay null unless the JSON or a setter supplies them. Callers
		 * must null-check them before iterating.
		 */
		@SerializedName("json_list")
        @Expose
        private ArrayList<JsonListObj> jsonListObj = null;
		@SerializedName("featured_cards")
        @Expose
        private ArrayList<JsonListObj> featuredCards = null;

		@SerializedName("catalog_id")
        @Expose
        private Integer catalogId;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("sample_image")
        @Expose
        private String sampleImage;
        @SerializedName("thumbnail_img")
        @Expose
        private String thumbnailImg;
        @SerializedName("compressed_img")
        @Expose
        private String compressedImg;
        @SerializedName("original_img")
        @Expose
        private String originalImg;
        @SerializedName("icon")
        @Expose
        private String icon;
        /**
         * These integer flags are stored exactly as received and are not converted to booleans. A
         * missing key leaves them null.
         */
        @SerializedName("is_free")
        @Expose
        private Integer isFree;
        @SerializedName("is_featured")
        @Expose
        private Integer isFeatured;
        @SerializedName("json_id")
        @Expose
        private Integer jsonId;
        /**
         * The field keeps the JSON-style name is_cache, and its getter and setter follow that
         * spelling.
         */
        @SerializedName("is_cache")
        @Expose
        private Integer is_cache;
        @SerializedName("updated_at")
        @Expose
        private String updatedAt;

		public Integer getCatalogId()
		{
			return catalogId;
		}

		public String getCompressedImg()
		{
			return compressedImg;
		}

		public ArrayList<JsonListObj> getFeaturedCards()
		{
			return featuredCards;
		}

		public String getIcon()
		{
			return icon;
		}

		public Integer getIsFeatured()
		{
			return isFeatured;
		}

		public Integer getIsFree()
		{
			return isFree;
		}

		public Integer getIs_cache()
		{
			return is_cache;
		}

		public Integer getJsonId()
		{
			return jsonId;
		}

		public ArrayList<JsonListObj> getJsonListObj()
		{
			return jsonListObj;
		}

		public String getName()
		{
			return name;
		}

		public String getOriginalImg()
		{
			return originalImg;
		}

		public String getSampleImage()
		{
			return sampleImage;
		}

		public String getThumbnailImg()
		{
			return thumbnailImg;
		}

		public String getUpdatedAt()
		{
			return updatedAt;
		}

		public void setCatalogId(Integer catalogId)
		{
			this.catalogId = catalogId;
		}

		public void setCompressedImg(String compressedImg)
		{
			this.compressedImg = compressedImg;
		}

		public void setFeaturedCards(ArrayList<JsonListObj> list)
		{
			featuredCards = list;
		}

		public void setIcon(String icon)
		{
			this.icon = icon;
		}

		public void setIsFeatured(Integer isFeatured)
		{
			this.isFeatured = isFeatured;
		}

		public void setIsFree(Integer isFree)
		{
			this.isFree = isFree;
		}

		public void setIs_cache(Integer is_cache)
		{
			this.is_cache = is_cache;
		}

		public void setJsonId(Integer jsonId)
		{
			this.jsonId = jsonId;
		}

		public void setJsonListObj(ArrayList<JsonListObj> list)
		{
			jsonListObj = list;
		}

		public void setName(String name)
		{
			this.name = name;
		}

		public void setOriginalImg(String originalImg)
		{
			this.originalImg = originalImg;
		}

		public void setSampleImage(String sampleImage)
		{
			this.sampleImage = sampleImage;
		}

		public void setThumbnailImg(String thumbnailImg)
		{
			this.thumbnailImg = thumbnailImg;
		}

		public void setUpdatedAt(String updatedAt)
		{
			this.updatedAt = updatedAt;
		}

		/**
		 * Leaves jsonListObj, featuredCards, sampleImage and jsonId null. It sets is_cache to 0
		 * instead of leaving it null, so objects built here never return null from getIs_cache().
		 */
		public Category(Integer catalogId, String name, String thumbnailImg, String compressedImg, String originalImg, String icon, Integer isFree, 
				Integer isFeatured, String updatedAt)
		{
			super();
			this.catalogId = catalogId;
			this.name = name;
			this.thumbnailImg = thumbnailImg;
			this.compressedImg = compressedImg;
			this.originalImg = originalImg;
			this.icon = icon;
			this.isFree = isFree;
			this.isFeatured = isFeatured;
			is_cache = Integer.valueOf(0);
			this.updatedAt = updatedAt;
		}
	}


	/**
	 * All four top-level fields are nullable. code is an Integer, so comparing it with an int
	 * literal unboxes it and fails when it is absent.
	 */
	@SerializedName("cause")
	@Expose
	private String cause;
	@SerializedName("code")
	@Expose
	private Integer code;
	@SerializedName("data")
	@Expose
	private Data data;
	@SerializedName("message")
	@Expose
	private String message;


	public String getCause(){
		return cause;
	}

	public Integer getCode(){
		return code;
	}

	public Data getData()
	{
		return data;
	}

	public String getMessage()
	{
		return message;
	}

	public void setCause(String cause)
	{
		this.cause = cause;
	}

	public void setCode(Integer code)
	{
		this.code = code;
	}

	public void setData(Data data)
	{
		this.data = data;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

}
