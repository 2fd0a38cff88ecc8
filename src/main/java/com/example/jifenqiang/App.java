/*
 * Holds one entry's six text fields (name, img, type, url, jifen, desc), each with a plain getter
 * and setter. Setters store the value as given, with no checks or conversion, so every field is
 * null until its setter runs.
 */
package com.example.jifenqiang;

public class App {

	private String name;
	private String img;
	private String type;
	private String url;
	private String jifen;
	private String desc;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getJifen() {
		return jifen;
	}

	public void setJifen(String jifen) {
		this.jifen = jifen;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
