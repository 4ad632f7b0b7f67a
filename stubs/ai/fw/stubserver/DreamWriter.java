/*
 * Part of the stand-in for the app's backend (see StubServer): it stands in for the AI model that
 * writes dream interpretations, summaries and song lyrics. The texts are put together from the
 * dream itself: the dream symbols found in its words, its sentences, the emotion picked and the
 * character's way of reading dreams, so each dream gets its own report.
 */
package ai.fw.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DreamWriter {

    /** How a character reads dreams. */
    enum Voice { TRADITION, PSYCHOLOGY, STARS, FAIRY }

    /** A dream symbol: the words that name it, its traditional and its psychological reading. */
    private static final class Symbol {
        final String name;
        final String[] words;
        final int luck;
        final String trad;
        final String psy;

        Symbol(String name, String words, int luck, String trad, String psy) {
            this.name = name;
            this.words = words.split("\\|");
            this.luck = luck;
            this.trad = trad;
            this.psy = psy;
        }
    }

    private static final Symbol[] SYMBOLS = {
            new Symbol("水", "水|河|湖|游泳", 1, "主财运流动，清水为吉，浊水则需防小人", "水常代表情绪与潜意识，水的清浊映照着你近来的心绪"),
            new Symbol("大海", "海|浪|潮", 0, "主前程远大，风浪起则示前路有波折", "大海象征广阔而难以掌控的内心世界"),
            new Symbol("飞翔", "飞|翅膀|天空", 1, "主志向高远、运势上扬", "飞翔多与摆脱束缚、渴望自由有关"),
            new Symbol("追赶", "追|逃|跑", -1, "主近期压力临身，宜守不宜攻", "被追赶往往是在回避某件尚未面对的事"),
            new Symbol("坠落", "掉下|坠|摔|跌|悬崖", -1, "主事有反复，宜脚踏实地", "坠落感常与失控感、对失败的担心相连"),
            new Symbol("牙齿", "牙", -1, "古称主亲长安康之忧，宜多问候家人", "牙齿脱落常与自我形象、表达能力的焦虑有关"),
            new Symbol("考试", "考试|考场|试卷|答题", 0, "主将有考验，亦是进身之机", "考试梦反映被评价的压力和对准备不足的担心"),
            new Symbol("蛇", "蛇", 1, "主财，亦主有贵人暗中相助", "蛇可象征转变与本能，也可能代表隐隐的威胁感"),
            new Symbol("狗", "狗", 1, "主得友人相助", "狗常代表忠诚与陪伴，也是你对安全感的需要"),
            new Symbol("猫", "猫", 0, "主需防口舌是非", "猫象征独立与直觉，也许你想要一点自己的空间"),
            new Symbol("房子", "房子|房间|屋|家里", 1, "屋宇宽敞者主家宅安宁", "房子常被看作自我的投影，不同房间是内心的不同角落"),
            new Symbol("门", "门", 0, "门开主机遇将至，门闭主暂宜等待", "门象征选择与过渡，你或许正站在某个变化的入口"),
            new Symbol("迷路", "迷路|找不到|走丢", -1, "主一时难决，待时而动则吉", "迷路反映眼下方向不明，需要重新确认目标"),
            new Symbol("道路", "道路|马路|街|公路|小路|路口", 1, "路途平坦者主行事顺遂", "道路代表人生方向，路的样子映出你对前途的感受"),
            new Symbol("火", "火|燃烧|着火", 1, "火旺者主事业兴盛", "火象征热情与愤怒，也可能是被压抑的能量"),
            new Symbol("雨", "雨", 1, "主润泽，久旱逢雨为吉", "雨常与释放、清洗和悲伤有关"),
            new Symbol("山", "山|爬|攀", 1, "登高者主步步高升", "山代表目标与挑战，攀登中的感受就是你面对困难的方式"),
            new Symbol("学校", "学校|教室|同学|老师", 0, "主有再学之机", "学校梦常把你带回被要求、被评判的旧情境"),
            new Symbol("母亲", "妈妈|母亲", 1, "主家中和顺", "母亲的形象关乎被照顾与依赖的需要"),
            new Symbol("父亲", "爸爸|父亲", 1, "主得长辈庇护", "父亲的形象常与规则、认可和力量有关"),
            new Symbol("死亡", "死|去世|葬礼", 1, "古谓反梦，梦死主生，多为吉兆", "死亡在梦里多象征结束与新的开始，而非真实的失去"),
            new Symbol("钱财", "钱|金子|宝|红包", -1, "得钱反主破费，宜节制开支", "钱代表价值感与安全感"),
            new Symbol("车", "车|开车|公交|地铁", 1, "乘车者主出行顺利", "车象征你掌控生活的方式，谁在驾驶很关键"),
            new Symbol("黑暗", "黑|暗|夜里", 0, "暗处行走主暂时不明，终见光明", "黑暗象征未知与不安，也是尚未被看见的自己"),
            new Symbol("光", "光|太阳|阳光|月亮|星星", 1, "见日月之光主前途光明", "光代表希望与领悟"),
            new Symbol("桥", "桥", 1, "过桥主难关可渡", "桥象征连接与过渡，两岸是你想连起来的两部分生活"),
            new Symbol("花草", "花|树|草|森林", 1, "草木繁茂主家运兴旺", "花草树木象征成长，也提醒你照顾好自己的根"),
            new Symbol("镜子", "镜", 0, "主自省，宜整肃仪容言行", "镜子关乎自我认识，你在镜中看见的正是你如何看待自己"),
            new Symbol("鱼", "鱼", 1, "主年年有余，富足之兆", "鱼象征从潜意识中浮现的灵感"),
            new Symbol("孩子", "婴儿|孩子|小孩|宝宝", 1, "主喜事临门", "孩子象征新的开始，也是你心里那个需要被照顾的自己"),
    };

    private static final String[] LUCKY_COLOURS = {"月光白", "雾霾蓝", "薄荷绿", "琥珀黄", "珊瑚粉", "星空紫", "暖橘色"};
    private static final String[] PLANETS = {"月亮", "金星", "水星", "木星", "土星", "火星", "海王星"};

    private DreamWriter() {
    }

    /** Symbols the dream text names, in the order of the table, at most four. */
    private static List<Symbol> symbolsOf(String text) {
        List<Symbol> found = new ArrayList<>();
        for (Symbol symbol : SYMBOLS) {
            for (String word : symbol.words) {
                if (text.contains(word)) {
                    found.add(symbol);
                    break;
                }
            }
            if (found.size() == 4) {
                break;
            }
        }
        return found;
    }

    /** The sentences of a text, without punctuation and blanks. */
    private static List<String> clauses(String text) {
        List<String> list = new ArrayList<>();
        for (String part : text.split("[，。！？；、,.!?;:：\\n\\r…~～]+")) {
            String clause = part.replaceAll("\\s+", "");
            if (!clause.isEmpty()) {
                list.add(clause);
            }
        }
        return list;
    }

    private static String cut(String text, int max) {
        return text.length() <= max ? text : text.substring(0, max) + "…";
    }

    private static int hash(String... parts) {
        return Math.abs(String.join("|", parts).hashCode() % 1000003);
    }

    private static String emotionReading(String emotion) {
        switch (emotion) {
            case "开心":
                return "你醒来时是开心的。梦里的愉悦感说明你和自己相处得不错，近期的努力正在慢慢得到回应。";
            case "平静":
                return "你醒来时很平静。这份平静说明梦中的画面已经被你温和地消化，内心处在一个稳定的阶段。";
            case "害怕":
                return "你醒来时带着害怕。恐惧在梦里被放大，往往是白天被忽略的担心在提醒你：有件事需要被看见。";
            case "悲伤":
                return "你醒来时有些悲伤。梦里的失落感可能来自一段尚未说再见的关系或回忆，允许自己难过一会儿。";
            case "困惑":
            default:
                return "你醒来时感到困惑。梦境的跳跃和不连贯很正常，困惑本身说明你正在面对一个还没有答案的问题。";
        }
    }

    private static String emotionPhrase(String emotion) {
        switch (emotion) {
            case "开心":
                return "醒来心情愉快";
            case "平静":
                return "醒来内心平静";
            case "害怕":
                return "醒来仍有些后怕";
            case "悲伤":
                return "醒来带着淡淡的悲伤";
            case "困惑":
            default:
                return "醒来满是困惑";
        }
    }

    /** One line summing up the dream. */
    static String summary(String content, String emotion) {
        List<Symbol> symbols = symbolsOf(content);
        if (!symbols.isEmpty()) {
            StringBuilder names = new StringBuilder(symbols.get(0).name);
            if (symbols.size() > 1) {
                names.append("与").append(symbols.get(1).name);
            }
            return "一场关于" + names + "的梦，" + emotionPhrase(emotion) + "。";
        }
        List<String> clauses = clauses(content);
        String first = clauses.isEmpty() ? content : clauses.get(0);
        return "梦里，" + cut(first, 14) + "，" + emotionPhrase(emotion) + "。";
    }

    /** The colour of a dream's picture: the emotion's colour, shaded by the dream's words. */
    static int imageColour(String content, int emotionColour) {
        int h = hash(content);
        int r = ((emotionColour >> 16) & 0xff) * 3 / 4 + (h % 64);
        int g = ((emotionColour >> 8) & 0xff) * 3 / 4 + ((h / 64) % 64);
        int b = (emotionColour & 0xff) * 3 / 4 + ((h / 4096) % 64);
        return (Math.min(r, 255) << 16) | (Math.min(g, 255) << 8) | Math.min(b, 255);
    }

    /**
     * The markdown report of a dream (of two dreams when parts holds two texts), written in the
     * character's voice.
     */
    static String interpretation(List<String> parts, String emotion, String robotName, Voice voice) {
        String all = String.join("\n", parts);
        List<Symbol> symbols = symbolsOf(all);
        List<String> clauses = clauses(all);
        int h = hash(all, emotion, robotName);
        StringBuilder md = new StringBuilder();

        md.append("## ").append(robotName).append("的解梦报告\n\n");
        switch (voice) {
            case TRADITION:
                md.append("夜有所梦，必有所应。且听老夫为你细细道来。\n\n");
                break;
            case PSYCHOLOGY:
                md.append("谢谢你愿意把这个梦讲给我听。我们一起看看，它想告诉你什么。\n\n");
                break;
            case STARS:
                md.append("今夜").append(PLANETS[h % PLANETS.length]).append("的光落在你的梦里，让我读一读星辰的低语。\n\n");
                break;
            default:
                md.append("嘘——我是守护梦境的小精灵，我把你的梦轻轻捧在手心里啦。\n\n");
                break;
        }
        for (int i = 0; i < parts.size(); i++) {
            String label = parts.size() > 1 ? "梦境" + (i + 1) + "摘录" : "梦境摘录";
            List<String> own = clauses(parts.get(i));
            md.append("> ").append(label).append("：「").append(cut(own.isEmpty() ? parts.get(i) : own.get(0), 30)).append("」\n\n");
        }

        md.append("### 梦中意象\n\n");
        if (!symbols.isEmpty()) {
            for (Symbol symbol : symbols) {
                md.append("- **").append(symbol.name).append("**：").append(reading(symbol, voice)).append("\n");
            }
        } else {
            for (int i = 0; i < Math.min(3, clauses.size()); i++) {
                md.append("- 「").append(cut(clauses.get(i), 16)).append("」：").append(plainReading(voice, i)).append("\n");
            }
        }
        md.append("\n### 情绪线索\n\n").append(emotionReading(emotion)).append("\n\n");

        if (parts.size() > 1) {
            md.append("### 两个梦的关联\n\n");
            List<Symbol> first = symbolsOf(parts.get(0));
            List<Symbol> second = symbolsOf(parts.get(1));
            List<String> shared = new ArrayList<>();
            for (Symbol symbol : first) {
                if (second.contains(symbol)) {
                    shared.add(symbol.name);
                }
            }
            if (!shared.isEmpty()) {
                md.append("两个梦都出现了「").append(String.join("、", shared))
                        .append("」，同一个意象反复出现，说明它正是你近来最放不下的主题。\n\n");
            } else {
                md.append("两个梦的画面并不相同，却像同一个故事的上下两章：前一个梦提出了问题，后一个梦在寻找答案。\n\n");
            }
        }

        switch (voice) {
            case TRADITION: {
                int luck = 0;
                for (Symbol symbol : symbols) {
                    luck += symbol.luck;
                }
                if ("开心".equals(emotion) || "平静".equals(emotion)) {
                    luck++;
                } else if ("害怕".equals(emotion) || "悲伤".equals(emotion)) {
                    luck--;
                }
                String verdict = luck >= 2 ? "大吉" : luck == 1 ? "小吉" : luck == 0 ? "平" : "需谨慎";
                md.append("### 吉凶\n\n综合梦中之象与醒时心境，此梦为「**").append(verdict).append("**」。")
                        .append(luck >= 0 ? "近日宜顺势而为，把握眼前之机。" : "近日宜静不宜动，凡事三思而后行。").append("\n\n");
                break;
            }
            case PSYCHOLOGY:
                md.append("### 可能的内心议题\n\n");
                if (symbols.isEmpty()) {
                    md.append("- 这个梦的画面很日常，也许它只是在整理你白天的经历。\n");
                } else {
                    for (Symbol symbol : symbols) {
                        md.append("- 和「").append(symbol.name).append("」有关的感受，最近是否也出现在你的现实生活里？\n");
                    }
                }
                md.append("\n");
                break;
            case STARS:
                md.append("### 星象提示\n\n- 幸运色：").append(LUCKY_COLOURS[h % LUCKY_COLOURS.length])
                        .append("\n- 幸运数字：").append(h % 9 + 1)
                        .append("\n- 守护星：").append(PLANETS[(h / 7) % PLANETS.length]).append("\n\n");
                break;
            default:
                md.append("### 睡前小故事\n\n从前，有一个人梦见")
                        .append(cut(clauses.isEmpty() ? "一片安静的夜" : clauses.get(0), 20))
                        .append("。小精灵把这个梦折成一只纸船，放进了月亮河，纸船载着")
                        .append(emotion).append("的心情，一路漂呀漂，漂到了天亮。\n\n");
                break;
        }

        md.append("### 给你的建议\n\n");
        if ("害怕".equals(emotion) || "悲伤".equals(emotion)) {
            md.append("睡前试试几分钟的呼吸练习，把让你不安的事写下来，再告诉自己：今晚先放一放。");
        } else if ("困惑".equals(emotion)) {
            md.append("把这个梦记在日记里，过几天再回头看，答案常常在重读时出现。");
        } else {
            md.append("保持现在的节奏，留意梦里让你印象最深的那个画面，它也许就是你下一步的方向。");
        }
        md.append("\n");
        return md.toString();
    }

    private static String reading(Symbol symbol, Voice voice) {
        switch (voice) {
            case TRADITION:
                return "《周公解梦》有云：梦见" + symbol.name + "，" + symbol.trad + "。";
            case PSYCHOLOGY:
                return symbol.psy + "。";
            case STARS:
                return "星象所示，梦见" + symbol.name + "，" + symbol.trad + "；在心灵层面，" + symbol.psy + "。";
            default:
                return "小精灵悄悄告诉你：" + symbol.psy + "，别担心哦。";
        }
    }

    private static String plainReading(Voice voice, int index) {
        String[][] texts = {
                {"此景主心有挂念，宜静观其变。", "此象平常，主日子安稳。", "此景主近日将有消息。"},
                {"这个片段也许在呈现你最近反复想到的事。", "留意它带给你的感受，而不只是画面本身。", "它可能和你白天没有说出口的话有关。"},
                {"这一幕与月亮的能量相呼应，提示你倾听直觉。", "星辰在这里转了一个弯，新的机会正在靠近。", "这是一段被星光照亮的记忆。"},
                {"这一段像一颗软软的棉花糖，是你的心在休息。", "小精灵在这里留了一盏小夜灯。", "这里藏着一个只属于你的小秘密。"},
        };
        return texts[voice.ordinal()][index % 3];
    }

    /**
     * Song lyrics in "[Verse]line/line/[Chorus]line/line" form (the app strips the tags and breaks lines at "/"), from the source texts (dream or song
     * words), the song's name, its style and the mood.
     */
    static String lyrics(List<String> sources, String name, String style, String emotion) {
        List<String> lines = new ArrayList<>();
        for (String source : sources) {
            for (String clause : clauses(source)) {
                lines.add(clause.length() > 12 ? clause.substring(0, 12) : clause);
            }
        }
        List<Symbol> symbols = symbolsOf(String.join("", sources));
        String image = symbols.isEmpty() ? "梦" : symbols.get(0).name;
        String scene = styleScene(style);
        String mood = emotion == null ? "温柔" : emotionAdjective(emotion);
        String title = name.replaceAll("\\s+", "");

        StringBuilder text = new StringBuilder("[Verse]");
        text.append(String.join("/", lines.subList(0, Math.min(4, lines.size()))));
        if (lines.isEmpty()) {
            text.append("夜色把心事轻轻铺开");
        }
        text.append("/[Chorus]").append(title).append("/")
                .append(image).append("落在").append(scene).append("/")
                .append(mood).append("的心慢慢靠岸/")
                .append(title);
        if (lines.size() > 4) {
            text.append("/[Verse]").append(String.join("/", lines.subList(4, Math.min(8, lines.size()))));
        }
        text.append("/[Outro]醒来时天已微亮");
        return text.toString();
    }

    private static String styleScene(String style) {
        Map<String, String> scenes = new LinkedHashMap<>();
        scenes.put("古风", "月下庭院");
        scenes.put("电子", "霓虹长街");
        scenes.put("民谣", "晚风小路");
        scenes.put("钢琴", "安静房间");
        scenes.put("流行", "城市灯火");
        for (Map.Entry<String, String> entry : scenes.entrySet()) {
            if (style != null && style.contains(entry.getKey())) {
                return entry.getValue();
            }
        }
        return "星河";
    }

    private static String emotionAdjective(String emotion) {
        switch (emotion) {
            case "开心":
                return "雀跃";
            case "害怕":
                return "颤抖";
            case "悲伤":
                return "潮湿";
            case "困惑":
                return "迷茫";
            default:
                return "安静";
        }
    }

    /** Seconds of a generated dream song: 12 to 24, fixed by its name, style and dream. */
    static int musicSeconds(String content, String name, String style) {
        return 12 + hash(content, name, style) % 13;
    }

    static int musicSeed(String content, String name, String style, String emotion) {
        return hash(content, name, style, emotion);
    }
}
