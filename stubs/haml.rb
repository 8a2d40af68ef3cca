# Stand-in for Haml (not served for JRuby 1.6.8): just the template features
# that the project's views use: "!!!", %tags with .class and #id shortcuts and
# {attribute hashes}, plain text with #{} interpolation, "=" output ("&=" HTML-
# escaped), "-" Ruby lines (do-blocks, if/else) and nesting by indentation.
module Haml
  VOID = %w(input br meta link img hr)

  def self.escape(value)
    value.to_s.gsub('&', '&amp;').gsub('<', '&lt;').gsub('>', '&gt;').gsub('"', '&quot;').gsub("'", '&#39;')
  end

  def self.attributes(static, dynamic)
    (dynamic || {}).each do |name, value|
      static[name.to_s] = name.to_s == 'class' && static['class'] ? "#{static['class']} #{value}" : value
    end
    static.map do |name, value|
      next '' if value.nil? || value == false
      " #{name}='#{escape(value == true ? name : value)}'"
    end.join
  end

  class Engine
    def initialize(template, options = {})
      @source = compile(template)
    end

    # Runs the template in the scope's methods and instance variables; `yield` gives the block's content.
    def render(scope = Object.new, locals = {}, &block)
      name = "__haml_#{@source.hash.abs}"
      (class << scope; self; end).class_eval("def #{name}\n_out = ''\n#{@source}\n_out\nend")
      scope.send(name, &block)
    end

    private

    def compile(template)
      code, open = [], []
      template.split("\n").each do |line|
        next if line.strip.empty?
        indent, text = line[/\A */].size, line.strip
        while open.any? && open.last[0] >= indent
          level, close = open.pop
          code << close unless close == 'end' && level == indent && text =~ /\A-\s*(else|elsif)\b/
        end
        case text
        when /\A!!!/ then code << %q{_out << "<!DOCTYPE html>\n"}
        when /\A-#/ then next
        when /\A-\s*(.*)\z/
          code << ruby = $1
          open << [indent, 'end'] if ruby =~ /(\bdo|\{)\s*(\|[^|]*\|)?\s*\z/ || ruby =~ /\A(if|unless|else|elsif)\b/
        when /\A(&?=)\s*(.*)\z/ then code << output($1, $2) << %q{_out << "\n"}
        when /\A[%.#]\w/ then tag(text, indent, code, open)
        else code << "_out << #{interpolate(text.sub(/\A\\/, ''))} << \"\\n\""
        end
      end
      code.concat(open.reverse.map { |level, close| close }).join("\n")
    end

    def output(kind, expression)
      kind == '&=' ? "_out << Haml.escape((#{expression}))" : "_out << (#{expression}).to_s"
    end

    def tag(text, indent, code, open)
      text =~ /\A(?:%([\w:-]+))?((?:[.#][\w-]+)*)(.*)\z/
      name, shortcuts, rest = $1 || 'div', $2, $3
      static = {}
      classes = shortcuts.scan(/\.([\w-]+)/).flatten
      static['class'] = classes.join(' ') unless classes.empty?
      static['id'] = $1 if shortcuts =~ /#([\w-]+)/
      dynamic = 'nil'
      if rest[0, 1] == '{'
        depth = 0
        length = (0...rest.size).detect { |i| depth += { '{' => 1, '}' => -1 }[rest[i, 1]].to_i; depth == 0 }
        dynamic, rest = rest[0..length], rest[length + 1..-1]
      end
      code << "_out << \"<#{name}\" << Haml.attributes(#{static.inspect}, #{dynamic})"
      return code << %q{_out << " />\n"} if VOID.include?(name)
      code << %q{_out << ">"}
      rest = rest.strip
      if rest =~ /\A(&?=)\s*(.*)\z/ then code << output($1, $2)
      elsif !rest.empty? then code << "_out << #{interpolate(rest)}"
      else
        code << %q{_out << "\n"}
        return open << [indent, "_out << \"</#{name}>\\n\""]
      end
      code << "_out << \"</#{name}>\\n\""
    end

    def interpolate(text)
      parts = text.split(/#\{([^}]*)\}/)
      (0...parts.size).map { |i| i.odd? ? "(#{parts[i]}).to_s" : parts[i].inspect }.join(' + ')
    end
  end
end
