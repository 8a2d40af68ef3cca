# Stand-in for the json library (not served for JRuby 1.6.8): JSON.parse and
# to_json on the core types, with the optional options argument that
# lib/extensions/jsonp passes through.
require 'strscan'
require 'time'

module JSON
  class ParserError < StandardError; end

  ESCAPES = { '"' => '\"', '\\' => '\\\\', "\b" => '\b', "\f" => '\f', "\n" => '\n', "\r" => '\r', "\t" => '\t' }

  def self.parse(text)
    scanner = StringScanner.new(text.to_s)
    value = parse_value(scanner)
    scanner.skip(/\s*/)
    raise ParserError, "unexpected text at #{scanner.pos}" unless scanner.eos?
    value
  end

  def self.parse_value(s)
    s.skip(/\s*/)
    if s.scan(/\{/)
      hash = {}
      s.skip(/\s*/)
      return hash if s.scan(/\}/)
      begin
        s.skip(/\s*/)
        key = s.check(/"/) ? parse_value(s) : raise(ParserError, "object key expected at #{s.pos}")
        s.skip(/\s*/)
        s.scan(/:/) or raise ParserError, "':' expected at #{s.pos}"
        hash[key] = parse_value(s)
        s.skip(/\s*/)
      end while s.scan(/,/)
      s.scan(/\}/) or raise ParserError, "'}' expected at #{s.pos}"
      hash
    elsif s.scan(/\[/)
      array = []
      s.skip(/\s*/)
      return array if s.scan(/\]/)
      begin
        array << parse_value(s)
        s.skip(/\s*/)
      end while s.scan(/,/)
      s.scan(/\]/) or raise ParserError, "']' expected at #{s.pos}"
      array
    elsif s.scan(/"((?:[^"\\]|\\.)*)"/)
      s[1].gsub(/\\(u[0-9a-fA-F]{4}|.)/) do
        c = $1
        c[0, 1] == 'u' ? [c[1..-1].hex].pack('U') : (ESCAPES.index('\\' + c) || c)
      end
    elsif s.scan(/-?\d+(\.\d+)?([eE][-+]?\d+)?/)
      s[1] || s[2] ? s.matched.to_f : s.matched.to_i
    elsif s.scan(/true/) then true
    elsif s.scan(/false/) then false
    elsif s.scan(/null/) then nil
    else raise ParserError, "unexpected token at #{s.pos}"
    end
  end
end

class String
  def to_json(options = nil)
    '"' + gsub(/["\\\x00-\x1f]/) { |c| JSON::ESCAPES[c] || '\u%04x' % c[0] } + '"'
  end
end

class Symbol
  def to_json(options = nil) to_s.to_json end
end

class Numeric
  def to_json(options = nil) to_s end
end

class TrueClass
  def to_json(options = nil) 'true' end
end

class FalseClass
  def to_json(options = nil) 'false' end
end

class NilClass
  def to_json(options = nil) 'null' end
end

class Time
  def to_json(options = nil) xmlschema.to_json end
end

class Array
  def to_json(options = nil) '[' + map { |v| v.to_json }.join(',') + ']' end
end

class Hash
  def to_json(options = nil) '{' + map { |k, v| k.to_s.to_json + ':' + v.to_json }.join(',') + '}' end
end
