/*
 * Detail of one alarm: time, description, edge address, handling status, ir and vl video URLs, and
 * a list of ir/vl picture URL pairs.
 */
package com.valvatec.main.bean.mqtt;

import java.util.List;

public class AlarmItemDetailBean {
    public String alarm_time;
    public String alarm_detail;
    public String edge_ip;
    public int alarm_handle_status;
    public String alarm_ir_video_url;
    public String alarm_vl_video_url;
    public List<PicInfos> infos;

    public static class PicInfos {
        public String alarm_ir_file_url;
        public String alarm_vl_file_url;
    }
}
