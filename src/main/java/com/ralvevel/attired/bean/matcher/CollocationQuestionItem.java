/*
 * Holds one question entry: id, int type, date text and three nested parts. Recommend carries only
 * text. Collocation adds the asker's picture, icon, name, figure, height, weight, style and
 * defect. ACollocation carries an answer picture, text and r_labels. Any of the three references
 * that is never filled stays null, and every nested field is read-only.
 */
package com.ralvevel.attired.bean.matcher;

public class CollocationQuestionItem {
	private int id;
	private int type;
	private Recommend recommend;
	private Collocation collocation;
	private ACollocation a_collocation;
	private String date;

	public int getId() {
		return id;
	}

	public int getType() {
		return type;
	}

	public Recommend getRecommend() {
		return recommend;
	}

	public Collocation getCollocation() {
		return collocation;
	}

	public ACollocation getA_collocation() {
		return a_collocation;
	}

	public String getDate() {
		return date;
	}

	/**
	 * Being static nested, Recommend, Collocation and ACollocation can exist without an enclosing
	 * CollocationQuestionItem.
	 */
	public static class Recommend {
		private String content;

		public String getContent() {
			return content;
		}
	}

	public static class Collocation {
		private String pic_url;
		private String u_icon;
		private String u_name;
		private String content;
		private int figure;
		private int height;
		private int weight;
		private String style;
		private String defect;

		public String getPic_url() {
			return pic_url;
		}

		public String getU_icon() {
			return u_icon;
		}

		public String getU_name() {
			return u_name;
		}

		public String getContent() {
			return content;
		}

		public int getFigure() {
			return figure;
		}

		public int getHeight() {
			return height;
		}

		public int getWeight() {
			return weight;
		}

		public String getStyle() {
			return style;
		}

		public String getDefect() {
			return defect;
		}
	}

	public static class ACollocation {
		private String pic_url;
		private String content;
		private String r_labels;

		public String getPic_url() {
			return pic_url;
		}

		public String getContent() {
			return content;
		}

		public String getR_labels() {
			return r_labels;
		}
	}
}
