# Stand-in for Sass (not served for JRuby 1.6.8): the indented syntax that
# views/style.sass uses: $variables, nested selectors ("&" for the parent)
# and "property: value" lines, rendered to CSS.
module Sass
  class Engine
    def initialize(template, options = {})
      @template = template
    end

    def render
      variables, open, blocks = {}, [], []
      @template.split("\n").each do |line|
        next if line.strip.empty? || line.strip =~ /\A\/\//
        indent, text = line[/\A */].size, line.strip
        open.pop while open.any? && open.last[0] >= indent
        if text =~ /\A\$([\w-]+):\s*(.*)\z/
          variables[$1] = $2
        elsif open.any? && text =~ /\A([\w-]+):\s+(.*)\z/
          property = "#{$1}: #{$2.gsub(/\$([\w-]+)/) { variables[$1] }};"
          selector = open.last[1]
          blocks.last && blocks.last[0] == selector ? blocks.last[1] << property : blocks << [selector, [property]]
        else
          parent = open.last && open.last[1]
          selector = text.split(/\s*,\s*/).map { |s| parent ? (s.include?('&') ? s.gsub('&', parent) : "#{parent} #{s}") : s }.join(', ')
          open << [indent, selector]
        end
      end
      blocks.map { |selector, properties| "#{selector} {\n  #{properties.join("\n  ")} }\n" }.join
    end
  end
end
